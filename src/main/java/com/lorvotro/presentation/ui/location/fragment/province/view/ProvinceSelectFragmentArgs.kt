/*
 * Rebuilds the province-select destination's arguments from a Bundle. fromBundle sets the bundle's
 * class loader, then reads "from", which defaults to -1, and "locationObject", which defaults to
 * null, casting the stored value back to LocationObject.
 */
package com.lorvotro.presentation.ui.location.fragment.province.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.location.LocationObject
import java.io.Serializable

data class ProvinceSelectFragmentArgs(
    val from: Int,
    val locationObject: LocationObject? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProvinceSelectFragmentArgs {
            // Setting the class loader before any read lets a parcelled LocationObject be
            // unmarshalled by the get call below.
            bundle.classLoader = ProvinceSelectFragmentArgs::class.java.classLoader
            val from : Int
            if (bundle.containsKey("from")) {
                from = bundle.getInt("from")
            } else {
                // The value -1 only stands for a missing key; a present key always yields its
                // stored int.
                from = -1
            }
            val locationObject : LocationObject?
            if (bundle.containsKey("locationObject")) {
                if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
                    // The get call is untyped, so a value of another type stored under this key
                    // fails here with ClassCastException.
                    locationObject = bundle.get("locationObject") as LocationObject?
                } else {
                    throw UnsupportedOperationException(LocationObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                locationObject = null
            }
            return ProvinceSelectFragmentArgs(from, locationObject)
        }
    }
}
