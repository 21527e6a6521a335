/*
 * Navigation directions from the shops results screen to shop details, carrying the given
 * shopObject and the constant from = 105. The shop goes into the bundle as Parcelable or
 * Serializable according to which interface ShopObject implements, and is left out if it
 * implements neither.
 */
package com.lorvotro.presentation.ui.shops.fragment.serp.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ActionToShopDetails(
  val shopObject: ShopObject?
) : NavDirections {
  override val actionId: Int get() = R.id.actionShopsSerpFragmentToShopDetailsFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ShopObject::class.java)) {
      result.putParcelable("shopObject", this.shopObject as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ShopObject::class.java)) {
      result.putSerializable("shopObject", this.shopObject as Serializable?)
    }
    result.putInt("from", 105)
    return result
  }

  /**
   * Only shopObject is compared, because from is the same in every instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionToShopDetails

    var result = true
    result = result && (shopObject == other.shopObject)
    return result
  }

  /**
   * A null shop gives 31 × 105 = 3255; otherwise the shop's hash is added to 3255.
   */
  override fun hashCode(): Int {
    var result = 105
    result = 31 * result + (shopObject?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ActionShopsSerpFragmentToShopDetailsFragment(from=105, shopObject=$shopObject)"
}
