/*
 * Bottom sheet that offers actions for one image and passes the choice to listener. onCreateView
 * inflates the layout and builds the binding. onViewCreated then connects three rows to
 * ImageActionClickListener, using the image id from the arguments, and onDestroyView releases the
 * binding. The SHOW_RETRY_UPLOAD argument decides which of two rows is shown. Callers set listener
 * and analytics from outside; either may stay null, because the click listener reads both with
 * safe calls.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import app.binding.ThreeRelativeBinding
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment

class ImageActionDialog : BaseBottomSheetDialogFragment() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; onViewCreated depends on this through its !! calls.
     */
    var binding: ThreeRelativeBinding? = null
    var listener: ImageActionCallback? = null
    @JvmField var analytics: EventDispatcher? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Clearing the listener on cancel means that no callback reaches the caller once the sheet
        // has been cancelled.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558683, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = 2131362914
        val firstLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362914)
        if (firstLayout != null) {
            missingId = 2131362915
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362915) != null) {
                missingId = 2131363310
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363310) != null) {
                    missingId = 2131363872
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363872) != null) {
                        missingId = 2131363873
                        val secondLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363873)
                        if (secondLayout != null) {
                            missingId = 2131363976
                            val thirdLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363976)
                            if (thirdLayout != null) {
                                // The binding keeps only the three layouts. The three image views
                                // are checked to exist but are not stored.
                                binding = ThreeRelativeBinding(
                                    view as LinearLayout,
                                    firstLayout,
                                    secondLayout,
                                    thirdLayout,
                                    1
                                )
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. For example, if the first layout exists but the next
        // image view does not, missingId still holds that image view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getLong("KEY", -1L) ?: -1L).let {
            // The id is -1 when the arguments are missing or lack KEY. Action 0 goes to
            // thirdLayout, 1 to firstLayout and 2 to secondLayout, so the action codes do not
            // follow the order of the field names.
            binding!!.thirdLayout.setOnClickListener(
                ImageActionClickListener(
                    this,
                    it,
                    0
                )
            )
            binding!!.firstLayout.setOnClickListener(ImageActionClickListener(
                this,
                it,
                1
            ))
            binding!!.secondLayout.setOnClickListener(ImageActionClickListener(
                this,
                it,
                2
            ))
            // Exactly one of secondLayout and thirdLayout is visible. Missing arguments count as
            // false, which shows thirdLayout.
            if (arguments?.getBoolean(
                    "SHOW_RETRY_UPLOAD", false
                ) == true
            ) {
                binding!!.secondLayout.visibility = View.VISIBLE
                binding!!.thirdLayout.visibility = View.GONE
            } else {
                binding!!.secondLayout.visibility = View.GONE
                binding!!.thirdLayout.visibility = View.VISIBLE
            }
        }
    }
}
