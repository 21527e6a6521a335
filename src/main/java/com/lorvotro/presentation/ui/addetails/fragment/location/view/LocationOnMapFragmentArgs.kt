/*
 * Holds the two required navigation arguments of the location-on-map screen and rebuilds them from
 * a Bundle. fromBundle reads each key in turn and throws IllegalArgumentException when a key is
 * absent or maps to null, so a returned instance always has both values.
 */
package com.lorvotro.presentation.ui.addetails.fragment.location.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.addetails.LocationOnMapObject
import java.io.Serializable

data class LocationOnMapFragmentArgs(
    val locationOnMapObject: LocationOnMapObject,
    val baseUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationOnMapFragmentArgs {
            // The class loader must be set before any read so the Bundle can unmarshal the
            // parcelled LocationOnMapObject.
            bundle.classLoader = LocationOnMapFragmentArgs::class.java.classLoader
            val __locationOnMapObject : LocationOnMapObject?
            if (bundle.containsKey("locationOnMapObject")) {
                // The type check runs before the value is read; if LocationOnMapObject were
                // neither Parcelable nor Serializable, the method would throw
                // UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(LocationOnMapObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocationOnMapObject::class.java)
                ) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    __locationOnMapObject =
                        bundle.get("locationOnMapObject") as LocationOnMapObject?
                    if (__locationOnMapObject == null) {
                        throw IllegalArgumentException("Argument \"locationOnMapObject\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LocationOnMapObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"locationOnMapObject\" is missing and does not have an android:defaultValue")
            }
            val __baseUrl : String?
            if (bundle.containsKey("baseUrl")) {
                // getString also returns null for a value that is not a String, so that case is
                // rejected by the null check below as well.
                __baseUrl = bundle.getString("baseUrl")
                if (__baseUrl == null) {
                    throw IllegalArgumentException("Argument \"baseUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"baseUrl\" is missing and does not have an android:defaultValue")
            }
            return LocationOnMapFragmentArgs(__locationOnMapObject, __baseUrl)
        }
    }
}
