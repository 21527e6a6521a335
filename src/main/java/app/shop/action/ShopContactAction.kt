/*
 * Wraps a clicked shop contact as an adapter item of type SHOP_CONTACT_ACTION, with value equality
 * on the wrapped object.
 */
package app.shop.action

import com.lorvotro.domain.entity.shops.ShopContactClickedObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ShopContactAction(val shopContactClickedObject: ShopContactClickedObject) : AdapterItem {

    override fun getType(): ActionType = ActionType.SHOP_CONTACT_ACTION

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopContactAction) return false

        // Equality and hashCode both rest only on the wrapped object, so two actions around equal
        // objects match and hash alike.
        if (shopContactClickedObject != other.shopContactClickedObject) return false

        return true
    }

    override fun hashCode(): Int {
        return shopContactClickedObject.hashCode()
    }

    override fun toString(): String {
        return "ShopContactAction(shopContactClickedObject=$shopContactClickedObject)"
    }

}
