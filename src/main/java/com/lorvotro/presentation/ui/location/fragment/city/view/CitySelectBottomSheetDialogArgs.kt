/*
 * Holds the optional LocationObject the city bottom sheet is opened with, and rebuilds it from a
 * navigation argument bundle. Equality, hashing and text output all depend on that one value.
 */
package com.lorvotro.presentation.ui.location.fragment.city.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.location.LocationObject
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class CitySelectBottomSheetDialogArgs(
    val locationObject: LocationObject?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CitySelectBottomSheetDialogArgs {
            // Setting the class loader lets the bundle load LocationObject's class when it unpacks
            // the stored value.
            bundle.classLoader = CitySelectBottomSheetDialogArgs::class.java.classLoader
            val _locationObject : LocationObject?
            if (bundle.containsKey("locationObject")) {
                if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java) || Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
                    _locationObject = bundle.get("locationObject") as LocationObject?
                } else {
                    throw UnsupportedOperationException(LocationObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _locationObject = null
            }
            return CitySelectBottomSheetDialogArgs(_locationObject)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitySelectBottomSheetDialogArgs) return false
        if (this.locationObject != other.locationObject) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so args without a location
        // hash to 0.
        var result = locationObject.hashCode()
        return result
    }

    override fun toString(): String = "CitySelectBottomSheetDialogArgs(locationObject=${this.locationObject})"
}
