/*
 * Describes the navigation from serpFragment to shop details, passing a nullable shop and a fixed
 * "from" code of 104.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionSerpFragmentToShopDetailsFragment(
    val shopObject: ShopObject?
) : NavDirections {
    override val actionId: Int get() = R.id.action_serpFragment_to_shopDetailsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // A null shop is written as a null value; if ShopObject implements neither interface, only
        // "from" ends up in the bundle.
        if (Parcelable::class.java.isAssignableFrom(ShopObject::class.java)) {
            result.putParcelable("shopObject", this.shopObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopObject::class.java)) {
            result.putSerializable("shopObject", this.shopObject as Serializable?)
        }
        result.putInt("from", 104)
        return result
    }

    override fun hashCode(): Int {
        // Seeded with the constant 104, so a null shop hashes to 31 * 104 = 3224; the generated
        // equals compares only shopObject.
        var result = 104
        result = 31 * result + (shopObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CtionSerpFragmentToShopDetailsFragment(from=104, shopObject=$shopObject)"
    }
}
