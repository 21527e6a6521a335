/*
 * Wraps a tapped BatchItemObject as a SELECT_BATCH_ITEM action, which BatchGroupAdapter emits for
 * any tapped entry except an unselected one with sub-items.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.adapter

import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class SelectBatchItemAction(val data: BatchItemObject) : AdapterItem {

    override fun getType(): ActionType = ActionType.SELECT_BATCH_ITEM

}
