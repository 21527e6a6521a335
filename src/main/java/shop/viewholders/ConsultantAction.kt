package shop.viewholders

import com.lorvotro.domain.entity.shops.ConsultantObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on a shop consultant (ActionClickListener kind 11); the shop page opens the consultant's
 * profile, and a null consultant does nothing.
 */
class ConsultantAction(val consultant: ConsultantObject?) : AdapterItem {
    override fun getType(): ActionType = ActionType.SHOP_CONSULTANT
}
