/*
 * Wraps one ad object as a value-compared adapter item of the shop-other-ad type.
 */
package app.action

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class ShopOtherAdAction(val adObject: AdObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.SHOP_OTHER_AD
}
