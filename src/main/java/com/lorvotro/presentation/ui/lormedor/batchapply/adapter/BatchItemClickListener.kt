/*
 * Forwards a tap on a batch item row or its checkbox to the holder's onItemClick. Both clickType
 * branches make the same call, so checkbox (0) and row (1) taps behave alike.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.adapter

import android.view.View
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject

class BatchItemClickListener(
    private val holder: BatchItemViewHolder,
    private val item: BatchItemObject,
    private val clickType: Int
):View.OnClickListener{
    override fun onClick(v: View?) {
        when (clickType) {
            BatchGroupViewHolder.TYPE_DEFAULT -> {
                holder.onItemClick(item)
            }
            else -> {
                holder.onItemClick(item)
            }
        }
    }
}
