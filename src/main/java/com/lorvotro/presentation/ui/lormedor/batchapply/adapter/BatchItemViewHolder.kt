package com.lorvotro.presentation.ui.lormedor.batchapply.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.EventFormBinding
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 * Row for one selectable item. If listener is null, a click only updates the check icon, or does
 * nothing for an unselected item with sub-items.
 */
class BatchItemViewHolder(
    view: View,
    val listener: ((BatchItemObject) -> Unit)?
) : ViewHolderBase(view) {

    val binding: EventFormBinding

    init {
        // Looks up every required child view; the first missing id is reported
        var missingId = 2131362607
        var bound: EventFormBinding? = null
        // Each lookup runs only if the previous one succeeded, so missingId always names the first
        // view that was not found.
        val firstTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362607)
        if (firstTextView != null) {
            missingId = 2131362608
            val coverLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362608)
            if (coverLayout != null) {
                missingId = 2131362609
                val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362609)
                if (secondTextView != null) {
                    missingId = 2131362610
                    val thirdTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362610)
                    if (thirdTextView != null) {
                        missingId = 2131362611
                        val checkImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362611)
                        if (checkImageView != null) {
                            bound = EventFormBinding(
                                view as ConstraintLayout,
                                firstTextView,
                                coverLayout,
                                secondTextView,
                                thirdTextView,
                                checkImageView
                            )
                        }
                    }
                }
            }
        }
        // Throws instead of leaving binding unset, naming the missing resource.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override val layoutId: Int
        get() = R.layout.item_batch_item

    /**
     * An unselected item with sub-items goes straight to the listener, and the icon is left
     * untouched. isSelected is never changed here.
     */
    fun onItemClick(item: BatchItemObject) {
        if (!item.isSelected && item.hasSubItems()) {
            listener?.invoke(item)
        } else {
            // The icon shows the state after the toggle, so a selected item gets the unchecked
            // box. The icon is set before the listener runs.
            if (item.isSelected)
                (binding.imageView as AppCompatImageView).setBackgroundResource(R.drawable.ic_unchecked_box)
            else
                (binding.imageView as AppCompatImageView).setBackgroundResource(R.drawable.ic_checked_box)
            listener?.invoke(item)
        }
    }

}
