package shop.viewholders

import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A click or deep link that opens a shop's page; a null shopObject is ignored by the screens. from tells where it
 * came from (0 when the caller does not say).
 */
data class ShopAction(val shopObject: ShopObject?, val from: Int = 0) : AdapterItem {

    override fun getType(): ActionType = ActionType.SHOP
}
