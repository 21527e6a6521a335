/*
 * Navigation directions from the shops results screen to province selection. The arguments always
 * hold the constant from = 105 and a null locationObject. That key is written as Parcelable or
 * Serializable depending on which interface LocationObject implements, and is left out if it
 * implements neither.
 */
package com.lorvotro.presentation.ui.shops.fragment.serp.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ActionToProvinceSelect : NavDirections {
  override val actionId: Int get() = R.id.actionShopsSerpFragmentToProvinceSelectFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("from", 105)
    if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java)) {
      result.putParcelable("locationObject", null)
    } else if (Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
      result.putSerializable("locationObject", null)
    }
    return result
  }

  /**
   * Every instance carries the same arguments, so any two objects of this class are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    return true
  }

  /**
   * Returns 3255 (31 × 105) for every instance, which keeps it consistent with equals.
   */
  override fun hashCode(): Int {
    // Hash of from = 105 combined with a null locationObject
    var result = 105
    result = 31 * result
    return result
  }

  override fun toString(): String =
      "ActionShopsSerpFragmentToProvinceSelectFragment(from=105, locationObject=null)"
}
