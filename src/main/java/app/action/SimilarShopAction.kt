package app.action

import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Data class comparing by data; type is fixed as SIMILAR_SHOP.
 */
data class SimilarShopAction(val data: ShopObject) : AdapterItem {
    override val type: ActionType
        get() = ActionType.SIMILAR_SHOP
}
