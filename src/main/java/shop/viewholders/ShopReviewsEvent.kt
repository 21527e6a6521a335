package shop.viewholders

import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on a shop's reviews; the listing page opens the shop on them.
 */
class ShopReviewsEvent(val shop: ShopObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.SHOP
}
