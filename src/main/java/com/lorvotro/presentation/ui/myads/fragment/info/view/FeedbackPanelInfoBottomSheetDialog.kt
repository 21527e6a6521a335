/*
 * Builds the feedback panel bottom sheet: onCreateView inflates its layout, confirms each expected
 * child exists, and stores the root and one MaterialButton in a ViewBindingHolder. onViewCreated
 * then attaches a DispatchingClickListener to the holder's secondary view, and onDestroyView
 * clears the holder. The holder is therefore usable only between view creation and view
 * destruction.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import clickhandlers.DispatchingClickListener
import com.google.android.material.button.MaterialButton
import app.support.ViewBindingHolder
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment

class FeedbackPanelInfoBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView; onViewCreated dereferences it with !!, so
     * it relies on onCreateView having run first and succeeded.
     */
    private var binding: ViewBindingHolder? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        state: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view =
            layoutInflater.inflate(R.layout.bottom_sheet_my_ads_info_feedback_panel, viewGroup, false)
        // Every required child must exist; otherwise the id of the missing one is reported
        var id = 2131363111
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
            id = 2131363112
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                id = 2131363113
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                    id = 2131363114
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        id = 2131363116
                        // Only this button and the root are kept in the holder; the other lookups
                        // act as presence checks.
                        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
                        if (button != null) {
                            id = 2131363117
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                id = 2131363118
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                    id = 2131363119
                                    val childView = ViewBindings.findChildViewById<View>(view, id)
                                    if (childView != null) {
                                        id = 2131363120
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                            // The cast assumes the layout's root is a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException.
                                            val root = view as ConstraintLayout
                                            binding = ViewBindingHolder(6, root, button)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's value, so the
        // message names the first missing child by its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the dialog
        // fragment itself may still exist.
        binding = null
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        // The cast throws ClassCastException if the holder's secondary member is not a
        // MaterialButton.
        super.onViewCreated(view, state)
        (binding!!.secondary as MaterialButton).setOnClickListener(DispatchingClickListener(this, 2))
    }
}
