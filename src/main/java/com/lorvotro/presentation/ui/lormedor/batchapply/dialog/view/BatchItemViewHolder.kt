/*
 * Row holder for the detail list. It looks up its child views once, at construction, and wraps
 * them in a MultiLayoutBinding that the adapter reads on each bind. Its layout id is the value the
 * adapter uses as the view type, which sends binding to the detail branch.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.MultiLayoutBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class BatchItemViewHolder(val rootView: View) : ViewHolderBase(rootView) {

    override fun getLayoutId(): Int = R.layout.layout_package_item

    /**
     * Built in the initializer, so a missing child throws from the constructor, that is, while the
     * adapter is creating the holder.
     */
    val binding = bindViews(rootView)

    // Looks up every required child view; reports the id of the first one that is missing
    private fun bindViews(view: View): MultiLayoutBinding {
        // missingId is set to each id just before that id is looked up, so when a lookup returns
        // null the exception names that view; the six ids are checked in this fixed order.
        var missingId = 2131362592
        val coverContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131362592)
        if (coverContainer != null) {
            missingId = 2131362593
            val innerView = ViewBindings.findChildViewById<View>(view, 2131362593)
            if (innerView != null) {
                missingId = 2131362594
                val firstTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362594)
                if (firstTextView != null) {
                    missingId = 2131362595
                    val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362595)
                    if (secondTextView != null) {
                        missingId = 2131362598
                        val thirdTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362598)
                        if (thirdTextView != null) {
                            missingId = 2131362599
                            val fourthTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362599)
                            if (fourthTextView != null) {
                                // The root view itself must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                return MultiLayoutBinding(
                                    view as ConstraintLayout,
                                    coverContainer,
                                    innerView,
                                    firstTextView,
                                    secondTextView,
                                    thirdTextView,
                                    fourthTextView,
                                    0
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
