/*
 * Binds one batch item row and decides how a tap on it is handled before passing the item to the
 * shared listener.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.adapter

import android.view.View
import com.lorvotro.presentation.databinding.AdapterBatchApplyingBinding
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class BatchItemViewHolder(
    view: View,
    val listener: ((BatchItemObject) -> Unit)?
) : ViewHolderBase(view) {

    val binding = AdapterBatchApplyingBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.adapter_batch_applying

    /**
     * An unselected item with sub-items is only passed to the listener. Otherwise the checkbox
     * drawable flips at once to the opposite of isSelected before the listener runs, and
     * isSelected itself is not changed here. With a null listener, only the drawable changes.
     */
    fun onItemClick(item: BatchItemObject) {
        if (!item.isSelected && item.hasSubItems()) {
            listener?.invoke(item)
        } else {
            if (item.isSelected)
                binding.checkImageView.setBackgroundResource(R.drawable.ic_unchecked_box)
            else
                binding.checkImageView.setBackgroundResource(R.drawable.ic_checked_box)
            listener?.invoke(item)
        }
    }

}
