/*
 * Wraps a non-null shop object as a value-compared adapter item of the similar-shop type.
 */
package app.action

import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class SimilarShopAction(val data: ShopObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.SIMILAR_SHOP
}
