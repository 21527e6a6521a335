/*
 * Describes one navigation step from the ad-details screen to the shop-details screen as
 * NavDirections: the action id picks the route, and arguments packs from and shopObject into a
 * Bundle under those two keys. Equality and hashing cover both fields, so two directions holding
 * equal values compare equal and hash alike.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import java.io.Serializable

class AdDetailsToShopDetailsDirections(
    val from: Int,
    val shopObject: ShopObject?
) : NavDirections {

    override val actionId: Int get() = R.id.action_adDetailsFragment_to_shopDetailsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The branch is chosen from ShopObject's declared class, not from the value held: if that
        // class is neither Parcelable nor Serializable, no shopObject key is written at all.
        if (Parcelable::class.java.isAssignableFrom(ShopObject::class.java)) {
            result.putParcelable("shopObject", this.shopObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopObject::class.java)) {
            result.putSerializable("shopObject", this.shopObject as Serializable?)
        }
        result.putInt("from", this.from)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AdDetailsToShopDetailsDirections

        if (from != other.from) return false
        if (shopObject != other.shopObject) return false

        return true
    }

    override fun hashCode(): Int {
        var result = from
        result = 31 * result + (shopObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionAdDetailsFragmentToShopDetailsFragment(from=$from, shopObject=$shopObject)"
    }
}
