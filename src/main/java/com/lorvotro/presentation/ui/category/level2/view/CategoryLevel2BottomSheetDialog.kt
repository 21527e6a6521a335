/*
 * Shows a bottom sheet that hosts a CategoryLevel2Fragment and passes it values read from the
 * previous back stack entry. onCreateView must run first: it either sets the binding or throws.
 * onViewCreated then uses the binding for the close action, and onDestroyView clears it.
 */
package com.lorvotro.presentation.ui.category.level2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.binding.TextAndDividerBinding
import com.lorvotro.core.common.general.extension.orMinusOne
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue

class CategoryLevel2BottomSheetDialog : BaseBottomSheetDialogFragment() {
    /**
     * Holds a value only between a successful onCreateView and onDestroyView, so the view tree is
     * not kept after the view is destroyed.
     */
    var binding: TextAndDividerBinding? = null

    // Binds the layout by hand and reports the first required view that is missing.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558668, container, false)
        // Starts at the first checked ID, so a missing image view is reported without any later
        // assignment.
        var missingId = 2131362625
        // Each nested lookup that fails stores its own ID, so only the first missing view is
        // named. The image view, the linear layout and the last text view are only checked for
        // presence and are not kept.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362625) != null) {
            val root = view as ConstraintLayout
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362700)
            if (textView != null) {
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362701) != null) {
                    val divider = ViewBindings.findChildViewById<View>(view, 2131362702)
                    if (divider != null) {
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362703) != null) {
                            binding = TextAndDividerBinding(root, textView, divider, 0)
                            return root
                        }
                        missingId = 2131362703
                    } else {
                        missingId = 2131362702
                    }
                } else {
                    missingId = 2131362701
                }
            } else {
                missingId = 2131362700
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Relies on onCreateView having set the binding, since binding!! would throw otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // replace removes any fragment already in frame_content before adding the new one.
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_content, CategoryLevel2Fragment().apply {
                // Each missing key falls back to -1 for "from", 0 for the IDs, or an empty name. A
                // stored value of another type makes the cast throw.
                arguments = bundleOf(
                    "from" to (getPreviousBackStackValue("from") as Int?).orMinusOne(),
                    "rootCategoryId" to (getPreviousBackStackValue("rootCategoryId") as Long?).orZero(),
                    "rootCategoryName" to ((getPreviousBackStackValue("rootCategoryName") as String?).orEmpty()),
                    "categoryId" to (getPreviousBackStackValue("categoryId") as Long?).orZero(),
                )
            })
            .commit()
        // Tapping the text pops the navigation back stack, which dismisses this sheet.
        binding!!.textView.setOnClickListener { findNavController().popBackStack() }
    }
}
