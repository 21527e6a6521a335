/*
 * Wraps a BumpObject as a PAID_FEATURE_BUMP_MORE_INFO AdapterItem, emitted by BumpClickListener
 * for more-info taps.
 */
package app.adapter

import com.lorvotro.domain.entity.zaldefen.BumpObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ZaldeFenBumpMoreInfoAction(val data: BumpObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.PAID_FEATURE_BUMP_MORE_INFO

}
