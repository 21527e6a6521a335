/*
 * Holds a nullable, mutable shop reference; because it is a var, equality and hash change when it
 * is reassigned.
 */
package app.action

import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class ShopOtherAdsShowAllAction(
    var data: ShopObject? = null
) : AdapterItem {
    override fun getType(): ActionType = ActionType.SHOP_OTHER_ADS_SHOW_ALL
}
