/*
 * Describes the navigation from the filter screen to province selection. It takes an optional
 * LocationObject, defaulting to null, which the arguments getter writes into a Bundle along with a
 * from value of 102.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ProvinceSelectDirections(
    val locationObject: LocationObject? = null
) : NavDirections {
    /**
     * A new Bundle is built on each read. A null location still writes the locationObject key,
     * with a null value. A type that is neither Parcelable nor Serializable leaves the key out
     * without throwing.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("from", 102)
        if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java)) {
            result.putParcelable("locationObject", this.locationObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
            result.putSerializable("locationObject", this.locationObject as Serializable?)
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_filterFragment_to_provinceSelectFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ProvinceSelectDirections

        if (locationObject != other.locationObject) return false

        return true
    }

    /**
     * With the default null location, the hash is 102*31 = 3162.
     */
    override fun hashCode(): Int {
        var result = 102
        result = 31 * result + (locationObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionFilterFragmentToProvinceSelectFragment(from=102, locationObject=$locationObject)"
    }
}
