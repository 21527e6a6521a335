/*
 * Wraps one BumpItemObject as an AdapterItem whose getType reports PAID_FEATURE_BUMP_ITEM.
 */
package app.adapter

import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ZaldeFenBumpItemAction(val bumpItem: BumpItemObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.PAID_FEATURE_BUMP_ITEM

}
