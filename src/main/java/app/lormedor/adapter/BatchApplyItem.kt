/*
 * Wraps a package response as an adapter item of the batch-apply action type, keeping the response
 * in data.
 */
package app.lormedor.adapter

import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class BatchApplyItem(val data: PackageResponseObject) : AdapterItem {
    override fun getType() = ActionType.BATCH_APPLY_ACTION
}
