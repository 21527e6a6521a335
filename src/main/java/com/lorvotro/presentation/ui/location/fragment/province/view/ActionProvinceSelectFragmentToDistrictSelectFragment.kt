/*
 * Navigation directions to the district-select destination with a required, non-null
 * LocationObject; the arguments getter stores it under "locationObject" as Parcelable or
 * Serializable and throws UnsupportedOperationException when LocationObject is neither.
 */
package com.lorvotro.presentation.ui.location.fragment.province.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionProvinceSelectFragmentToDistrictSelectFragment(
    val locationObject: LocationObject
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared LocationObject class, not on the runtime instance, so
            // every call takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java)) {
                result.putParcelable("locationObject", this.locationObject as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
                result.putSerializable("locationObject", this.locationObject as Serializable)
            } else {
                throw UnsupportedOperationException(LocationObject::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override val actionId: Int = R.id.action_provinceSelectFragment_to_districtSelectFragment
}
