/*
 * Describes the navigation from serpFragment to district selection, carrying a required
 * LocationObject; equals and toString come from the data class, while the hand-written hashCode
 * returns the location's own hash.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionSerpFragmentToDistrictSelectFragment(
    val locationObject: LocationObject
) : NavDirections {
    override val actionId: Int get() = R.id.action_serpFragment_to_districtSelectFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Throws UnsupportedOperationException if LocationObject is neither Parcelable nor
        // Serializable; because the test reads the class, the outcome is the same for every
        // instance.
        if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java)) {
            result.putParcelable("locationObject", this.locationObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
            result.putSerializable("locationObject", this.locationObject as Serializable)
        } else {
            throw UnsupportedOperationException(LocationObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun hashCode(): Int {
        val result = locationObject.hashCode()
        return result
    }
}
