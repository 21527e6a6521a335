/*
 * Shows a bottom sheet with three tappable rows, each applying one night-mode setting through the
 * injected helper and then closing the sheet. onCreateView inflates the layout and builds the
 * binding by hand. onViewCreated attaches the click handlers through that binding, so they depend
 * on onCreateView having succeeded first. onDestroyView clears the binding again.
 */
package com.lorvotro.presentation.ui.darkmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.CaptionRowBinding
import com.lorvotro.common.util.NightModeHelper
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment

class DarkModeSettingBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Must be assigned before any row is tapped; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeManager: NightModeHelper
    /**
     * Holds the bound views only between onCreateView and onDestroyView and is null outside that
     * window.
     */
    var binding: CaptionRowBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false, so the container only supplies layout params and the returned
        // root is added by the fragment.
        val inflatedView = inflater.inflate(2131558670, container, false)

        // Id of the first required child that is missing, reported when binding fails
        var missingId = 2131362892
        // Each child is looked up in turn, and missingId is advanced before every lookup, so a
        // failure names exactly the first absent view: if the first two are found and the third is
        // not, the error reports the third id.
        val firstText = ViewBindings.findChildViewById<AppCompatTextView>(inflatedView, 2131362892)
        if (firstText != null) {
            missingId = 2131362893
            val secondText = ViewBindings.findChildViewById<AppCompatTextView>(inflatedView, 2131362893)
            if (secondText != null) {
                missingId = 2131362894
                val separator = ViewBindings.findChildViewById<View>(inflatedView, 2131362894)
                if (separator != null) {
                    missingId = 2131362895
                    val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(inflatedView, 2131362895)
                    if (thirdText != null) {
                        missingId = 2131362896
                        // The fifth view must be present for binding to succeed, but it is not
                        // kept in the binding.
                        if (ViewBindings.findChildViewById<AppCompatTextView>(inflatedView, 2131362896) != null) {
                            val root = inflatedView as ConstraintLayout
                            binding = CaptionRowBinding(root, firstText, secondText, separator, thirdText)
                            return root
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each handler applies its mode and then dismisses, so one tap both changes the setting
        // and closes the sheet.
        binding!!.caption.setOnClickListener {
            themeManager.setNightMode(requireActivity(), AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            dismiss()

        }
        binding!!.title.setOnClickListener {
            themeManager.setNightMode(requireActivity(), AppCompatDelegate.MODE_NIGHT_YES)
            dismiss()
        }
        binding!!.subtitle.setOnClickListener {
            themeManager.setNightMode(requireActivity(), AppCompatDelegate.MODE_NIGHT_NO)
            dismiss()
        }
    }
}
