/*
 * Wraps a BumpObject as a PAID_FEATURE_BUMP AdapterItem, emitted by BumpClickListener on toggle
 * and selected-item taps.
 */
package app.adapter

import com.lorvotro.domain.entity.zaldefen.BumpObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ZaldeFenBumpAction(val data: BumpObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.PAID_FEATURE_BUMP

}
