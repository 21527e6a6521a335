/*
 * Rebuilds shop-details navigation arguments from a Bundle. "from" is required. "shopObject" is
 * optional and becomes null when its key is absent.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.shops.ShopObject
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ShopDetailsFragmentArgs(
  val from: Int,
  val shopObject: ShopObject?
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopDetailsFragmentArgs {
      // Sets the class loader so the ShopObject stored in the bundle can be unmarshalled with this
      // app's classes.
      bundle.setClassLoader(ShopDetailsFragmentArgs::class.java.classLoader)
      val __shopObject : ShopObject?
      if (bundle.containsKey("shopObject")) {
        // The check looks only at the class, so it gives the same result on every call. A value of
        // another type under the key throws ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(ShopObject::class.java) ||
            Serializable::class.java.isAssignableFrom(ShopObject::class.java)) {
          __shopObject = bundle.get("shopObject") as ShopObject?
        } else {
          throw UnsupportedOperationException(ShopObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __shopObject = null
      }
      if (!bundle.containsKey("from")) {
        // Checked after shopObject, so a missing "from" throws even when shopObject is valid.
        throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
      } else {
        val __from = bundle.getInt("from")
        return ShopDetailsFragmentArgs(__from, __shopObject)
      }
    }
  }
}
