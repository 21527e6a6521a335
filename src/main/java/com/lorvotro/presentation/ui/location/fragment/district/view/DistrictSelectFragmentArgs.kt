/*
 * Holds the navigation argument for the district screen and rebuilds it from a Bundle. fromBundle
 * checks that the key is present, reads the stored value as LocationObject, and throws
 * IllegalArgumentException if the key is missing or the value is null. city returns that same
 * object.
 */
package com.lorvotro.presentation.ui.location.fragment.district.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.location.LocationObject
import java.io.Serializable

data class DistrictSelectFragmentArgs(val locationObject: LocationObject) : NavArgs {
    /** The chosen province and city, under the name the confirm click reads. */
    val city: LocationObject get() = locationObject
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DistrictSelectFragmentArgs {
            // The class loader is set before reading, so a parcelled LocationObject can be
            // unmarshalled with this app's classes.
            bundle.classLoader = DistrictSelectFragmentArgs::class.java.classLoader
            val __locationObject : LocationObject?
            if (bundle.containsKey("locationObject")) {
                // This checks the declared class, not the stored value, so the result never
                // changes: if LocationObject implemented neither interface, every call would throw
                // here.
                if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
                    __locationObject = bundle.get("locationObject") as LocationObject?
                } else {
                    throw UnsupportedOperationException(LocationObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__locationObject == null) {
                    throw IllegalArgumentException("Argument \"locationObject\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"locationObject\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return DistrictSelectFragmentArgs(__locationObject)
        }
    }
}
