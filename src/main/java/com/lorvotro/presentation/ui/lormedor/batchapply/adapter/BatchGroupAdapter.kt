/*
 * Binds each BatchesDataObject group into a row with a title, an elapsed-time label, a thumbnail
 * and a nested one-column list of its BatchItemObject entries. The view type is inflated directly
 * as the layout resource. Only the group layout gets a BatchGroupViewHolder, and any other type
 * gets a placeholder. On every bind, the group holder receives a fresh BatchItemAdapter. That
 * adapter's click callback turns a tapped entry into a ViewBatchItemAction or a
 * SelectBatchItemAction pushed through the holder's clickSubject. The listener given to this
 * adapter sees every created holder, so it can react to those actions.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.lormedor.batchapply.BatchesDataObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.RtlGridLayoutManager
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible

class BatchGroupAdapter(val listener: (ViewHolderBase) -> Unit):BaseRecyclerAdapter(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            viewType,
            parent, false
        )

        val holder = when (viewType) {
            R.layout.adapter_batch_applying_description -> BatchGroupViewHolder(view)
            else -> PlaceholderViewHolder(view)
        }
        // The listener gets each holder right after creation and before any bind, so whatever it
        // attaches to the holder is already in place for every later bind.
        listener.invoke(holder)
        return holder
    }

    override fun onBindViewHolder(holderBase: RecyclerView.ViewHolder, position: Int) {
        val holder = holderBase as ViewHolderBase
        super.checkLoadMore(holder, position)

        when (holder.getLayoutId()) {
            R.layout.adapter_batch_applying_description -> {
                holder as BatchGroupViewHolder
                val item = items[position] as? BatchesDataObject
                holder.binding.apply {
                    if (item != null) {
                        val rvBatchItems = itemsRecyclerView
                        val divider = dividerView
                        val tvTitle = titleTextView
                        val tvTimePassed = timePassedTextView
                        val ivThumbnail = thumbnailImageView

                        // A new BatchItemAdapter and layout manager are built on every bind, so a
                        // recycled holder never shows entries left over from the group it
                        // displayed before.
                        holder.adapter = BatchItemAdapter()
                        rvBatchItems.isNestedScrollingEnabled = false
                        rvBatchItems.layoutManager =
                            RtlGridLayoutManager(holder.itemView.context, 1)
                        rvBatchItems.adapter = holder.adapter

                        // An empty list hides both the nested list and its divider; a non-empty
                        // one shows them and hands the adapter a mutable copy of the entries.
                        item.items?.let { list ->
                            if (list.isNotEmpty()) {
                                rvBatchItems.setVisible()
                                divider.setVisible()
                                holder.adapter.setItems(list.toMutableList())
                            } else {
                                rvBatchItems.setGone()
                                divider.setGone()
                            }
                        }


                        // BatchItemAdapter passes this listener into each item holder only when
                        // that holder is created. An unselected entry with sub-items emits a view
                        // action. Any other entry, such as a selected one with sub-items, first
                        // has onSelect called and then emits a select action.
                        holder.adapter.listener = {
                            if (!it.isSelected && it.hasSubItems())
                                holder.clickSubject.onNext(ViewBatchItemAction(it))
                            else {
                                it.onSelect()
                                holder.clickSubject.onNext(SelectBatchItemAction(it))
                            }
                        }
                        tvTitle.text = item.title ?: ""
                        tvTimePassed.text = item.timePassedLabel
                        ivThumbnail.loadImageWithOptions(item.images?.thumbnails?.round, 24)
                    }
                }
            }
        }
    }
}
