/*
 * Wraps a tapped BatchItemObject as a VIEW_BATCH_ITEM action, which BatchGroupAdapter emits when
 * an unselected entry that has sub-items is tapped.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.adapter

import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ViewBatchItemAction(val data: BatchItemObject) : AdapterItem {

    override fun getType(): ActionType = ActionType.VIEW_BATCH_ITEM

}
