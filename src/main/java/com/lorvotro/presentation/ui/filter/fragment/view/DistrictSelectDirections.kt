/*
 * Describes the navigation from the filter screen to district selection. The required
 * LocationObject is written into the arguments Bundle on each read, and equality and hashing
 * depend on that object alone.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.presentation.R
import java.io.Serializable

class DistrictSelectDirections(
    val locationObject: LocationObject
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        // Parcelable is chosen over Serializable when LocationObject is both. A type that is
        // neither throws UnsupportedOperationException, so the failure appears when the arguments
        // are read, not at construction. Unlike the province and category directions, no from
        // value is written.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java)) {
            result.putParcelable("locationObject", this.locationObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
            result.putSerializable("locationObject", this.locationObject as Serializable)
        } else {
            throw UnsupportedOperationException(LocationObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_filterFragment_to_districtSelectFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as DistrictSelectDirections

        if (locationObject != other.locationObject) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only locationObject.
        return locationObject.hashCode()
    }

    override fun toString(): String {
        return "ActionFilterFragmentToDistrictSelectFragment(locationObject=$locationObject)"
    }
}
