/*
 * Renders each BatchItemObject as a row with a title, an optional subtitle, a days-remaining label
 * and a checkbox, or covers the row when it cannot be picked. As in the group adapter, the view
 * type is inflated as the layout, and only the item layout gets a BatchItemViewHolder. The
 * listener is handed to each holder at creation. Taps on the checkbox or on the row reach that
 * holder's onItemClick through BatchItemClickListener.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible

class BatchItemAdapter : BaseRecyclerAdapter() {

    /**
     * Read only in onCreateViewHolder, so assigning it later does not reach holders that already
     * exist.
     */
    var listener: ((BatchItemObject) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            viewType,
            parent, false
        )

        return when (viewType) {
            R.layout.adapter_batch_applying -> BatchItemViewHolder(itemView, listener)
            else -> PlaceholderViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holderBase: RecyclerView.ViewHolder, position: Int) {
        val holder = holderBase as ViewHolderBase
        super.checkLoadMore(holder, position)

        when (holder.getLayoutId()) {
            R.layout.adapter_batch_applying -> {
                holder as BatchItemViewHolder
                var value = items[position]
                val item = value as? BatchItemObject
                holder.binding.apply {
                    if (item != null) {
                        val tvTitle = titleTextView
                        val cvCheck = checkImageView
                        val flCover = coverLayout
                        val tvSubtitle = subtitleTextView
                        val tvRemaining = remainingTextView

                        tvTitle.text = item.featureTitle

                        // The subtitle shows only when it is non-empty and the item has no
                        // sub-items, and it is wrapped in parentheses, so Extra becomes (Extra).
                        if (item.featureSubtitle.isNullOrEmpty()) {
                            tvSubtitle.setGone()
                        } else
                            if (item.hasSubItems()) {
                                tvSubtitle.setGone()
                            } else {
                                tvSubtitle.setVisible()
                                val subLabel = "(${item.featureSubtitle})"
                                tvSubtitle.text = subLabel
                            }

                        // Items with sub-items report totalRemaining instead of their own
                        // remaining count, and the resulting string is parsed again below for the
                        // live check.
                        val remaining: String = if (item.hasSubItems())
                            item.totalRemaining.toString()
                        else
                            item.remaining.toString()

                        val label = holder.itemView.context.getString(
                            R.string.batches_days_remaining,
                            remaining
                        )
                        tvRemaining.text = label

                        if (item.isSelected)
                            cvCheck.setBackgroundResource(R.drawable.ic_checked_box)
                        else
                            cvCheck.setBackgroundResource(R.drawable.ic_unchecked_box)

                        // A row is live when it is selected or has a non-zero count, and when
                        // enabled is not false, so null counts as enabled. For example, an
                        // unselected item with remaining 0 shows the cover, while a selected item
                        // with remaining 0 stays live.
                        if ((item.isSelected || remaining.toInt() != 0) && item.enabled != false) {
                            flCover.setGone()
                            // Both the checkbox and the whole row get a click listener, tagged
                            // with click type 0 and 1 respectively.
                            cvCheck.setOnClickListener(
                                BatchItemClickListener(
                                    holder,
                                    item,
                                    BatchGroupViewHolder.TYPE_DEFAULT
                                )
                            )
                            holder.itemView.setOnClickListener(
                                BatchItemClickListener(
                                    holder, item,
                                    1
                                )
                            )
                        } else {
                            // Making the cover clickable means taps landing on it are consumed by
                            // the cover rather than passed to the row.
                            flCover.setVisible()
                            flCover.isClickable = true
                        }
                    }
                }
            }
        }
    }
}
