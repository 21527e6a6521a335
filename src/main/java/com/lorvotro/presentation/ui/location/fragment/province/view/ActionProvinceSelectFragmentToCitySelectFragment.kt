/*
 * Navigation directions to the city-select destination that carry an optional LocationObject; the
 * arguments getter builds a new Bundle on each read and stores the object under the key
 * "locationObject", choosing Parcelable or Serializable by checking LocationObject's class at
 * runtime.
 */
package com.lorvotro.presentation.ui.location.fragment.province.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionProvinceSelectFragmentToCitySelectFragment(
    val locationObject: LocationObject? = null
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both is stored as Parcelable;
            // if it implements neither, an empty Bundle is returned without an error.
            if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java)) {
                result.putParcelable("locationObject", this.locationObject as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
                result.putSerializable("locationObject", this.locationObject as Serializable?)
            }
            return result
        }

    override val actionId: Int = R.id.action_provinceSelectFragment_to_citySelectFragment
}
