/*
 * Describes the navigation action from the ads screen to shop details. It carries a ShopObject and
 * builds the argument Bundle for the destination. The Bundle holds the object under "shopObject",
 * stored as Parcelable or Serializable depending on which one ShopObject implements. If it
 * implements neither, that key is left out. The Bundle also always holds the fixed "from" value
 * 100.
 */
package com.lorvotro.presentation.ui.ads.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import java.io.Serializable

class AdsFragmentToShopDetailsDirections(
    val shopObject: ShopObject
) : NavDirections {
    override val actionId: Int = R.id.action_ads_fragment_to_shop_details_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ShopObject::class.java)) {
                result.putParcelable("shopObject", this.shopObject as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShopObject::class.java)) {
                result.putSerializable("shopObject", this.shopObject as Serializable)
            }
            result.putInt("from", from)
            return result
        }
    private val from: Int = 100

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AdsFragmentToShopDetailsDirections

        if (shopObject != other.shopObject) return false

        return true
    }

    override fun hashCode(): Int {
        // Equality compares only shopObject. Since from is the constant 100 in every instance,
        // adding it to the hash still gives equal objects equal hashes.
        var result = from
        result = 31 * result + shopObject.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionAdsFragmentToShopDetailsFragment(from=$from, shopObject=$shopObject)"

}
