/*
 * Describes navigation from the city select fragment to the district select fragment, always
 * carrying a non-null LocationObject. Two actions are equal when their location objects are equal.
 */
package com.lorvotro.presentation.ui.location.fragment.city.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.presentation.R
import java.io.Serializable

class CitySelectFragmentToDistrictSelectFragmentAction(
    val locationObject: LocationObject
) : NavDirections {

    override val actionId: Int = R.id.action_citySelectFragment_to_districtSelectFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
        val result = Bundle()
        // The value is stored as Parcelable when LocationObject implements it, and otherwise as
        // Serializable. If it implements neither, reading arguments throws
        // UnsupportedOperationException instead of returning a bundle without the location.
        if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java)) {
            result.putParcelable("locationObject", this.locationObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
            result.putSerializable("locationObject", this.locationObject as Serializable)
        } else {
            throw UnsupportedOperationException(LocationObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitySelectFragmentToDistrictSelectFragmentAction) return false
        if (this.locationObject != other.locationObject) return false
        return true
    }

    override fun hashCode(): Int {
        // Because locationObject is non-null, the hash is exactly that object's own hashCode.
        var result = locationObject.hashCode()
        return result
    }

    override fun toString(): String = "ActionCitySelectFragmentToDistrictSelectFragment(locationObject=${this.locationObject})"
}
