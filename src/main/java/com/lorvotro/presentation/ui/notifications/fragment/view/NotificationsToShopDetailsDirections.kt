/*
 * Describes navigation from the notifications screen to shop details, carrying a ShopObject.
 * arguments builds a fresh Bundle on each read with the shop under "shopObject" and a fixed "from"
 * of -1, while equality and hashing depend only on shopObject.
 */
package com.lorvotro.presentation.ui.notifications.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import java.io.Serializable

class NotificationsToShopDetailsDirections(
    val shopObject: ShopObject
) : NavDirections {

    override val actionId: Int
      get() = R.id.action_notificationsFragment_to_shopDetailsFragment

    override val arguments: Bundle
      get() =
        Bundle().apply {
            // Parcelable is checked first, so a class that is both is stored as Parcelable; if it
            // is neither, "shopObject" is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(ShopObject::class.java)) {
                putParcelable("shopObject", shopObject as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShopObject::class.java)) {
                putSerializable("shopObject", shopObject)
            }
            putInt("from", -1)
        }

    override fun hashCode(): Int {
        // "from" is always -1
        var result = -1
        // Example: a shop hash of h gives 31 * -1 + h, that is h - 31.
        result = 31 * result + shopObject.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares exact runtime classes, so an instance of a subclass is never equal to this one.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as NotificationsToShopDetailsDirections
        if (shopObject != that.shopObject) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "ActionNotificationsFragmentToShopDetailsFragment(from=-1, shopObject=${shopObject})"
    }
}
