/*
 * Navigation directions from profile details to shop details. They carry a nullable ShopObject and
 * a fixed "from" value of 103. Unlike the comment reply directions, the put method is chosen from
 * the declared ShopObject class, not from the instance. A null shop is stored as a null entry.
 */
package com.lorvotro.presentation.ui.profile.details.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ProfileDetailsToShopDetailsDirections(
    val shopObject: ShopObject?
) : NavDirections {
    override val actionId: Int = R.id.action_profileDetailsFragment_to_shopDetailsFragment

    override val arguments: Bundle
        get() {
        var result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShopObject::class.java)) {
            result.putParcelable("shopObject", this.shopObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopObject::class.java)) {
            result.putSerializable("shopObject", this.shopObject as Serializable?)
        }
        result.putInt("from",103)
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileDetailsToShopDetailsDirections) return false
        if (shopObject != other.shopObject) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        var result = 0
        // The constant comes first. For a null shop the hash is 0*31+103 = 103, then 103*31+0 =
        // 3193.
        result = result * 31 +103
        result = result * 31 + (this.shopObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionProfileDetailsFragmentToShopDetailsFragment(from=103, shopObject=${shopObject})"
    }
}
