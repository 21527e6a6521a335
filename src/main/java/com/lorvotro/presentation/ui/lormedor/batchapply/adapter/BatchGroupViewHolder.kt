package com.lorvotro.presentation.ui.lormedor.batchapply.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.EventFormBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 * Row holder for one group. The binding is resolved once here, and the nested item adapter is
 * assigned on each bind.
 */
class BatchGroupViewHolder(view: View) : ViewHolderBase(view) {

    override val layoutId: Int
        get() = R.layout.item_batch_featured_list

    /**
     * TYPE_DEFAULT is the click type used for the check box. Any other value takes the same path
     * in BatchItemClickListener.
     */
    companion object {
        const val TYPE_DEFAULT = 0
    }

    val binding: EventFormBinding
    /**
     * Reading this before the first bind throws.
     */
    lateinit var adapter: BatchItemAdapter

    init {
        // Looks up every required child view; the first missing id is reported
        var missingId = 2131362596
        var bound: EventFormBinding? = null
        // Each lookup runs only if the previous one found its view. missingId is advanced before
        // each lookup, so on failure it holds the id that was not found.
        val dividerView = ViewBindings.findChildViewById<View>(view, 2131362596)
        if (dividerView != null) {
            missingId = 2131362597
            val thumbnailView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362597)
            if (thumbnailView != null) {
                missingId = 2131362600
                val firstTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362600)
                if (firstTextView != null) {
                    missingId = 2131362601
                    val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362601)
                    if (secondTextView != null) {
                        missingId = 2131362606
                        val itemsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362606)
                        if (itemsRecyclerView != null) {
                            // Built only when all five views exist. The root must be a
                            // ConstraintLayout or the cast throws.
                            bound = EventFormBinding(
                                view as ConstraintLayout,
                                dividerView,
                                thumbnailView,
                                firstTextView,
                                secondTextView,
                                itemsRecyclerView,
                                1
                            )
                        }
                    }
                }
            }
        }
        // A layout missing any of the views fails when the holder is constructed, and the message
        // names the missing resource.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
