/*
 * Describes navigation from the city select fragment back to itself, carrying an optional
 * LocationObject as its only argument. Equality and hashing depend only on that value.
 */
package com.lorvotro.presentation.ui.location.fragment.city.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.presentation.R
import java.io.Serializable

class CitySelectFragmentSelfAction(
    val locationObject: LocationObject?
) : NavDirections {

    override val actionId: Int = R.id.action_citySelectFragment_self

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // Parcelable is tried first, then Serializable. If LocationObject is neither, the bundle
        // comes back without the key. A null locationObject is still written, so a reader finds
        // the key present with a null value.
        if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java)) {
            result.putParcelable("locationObject", this.locationObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
            result.putSerializable("locationObject", this.locationObject as Serializable?)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitySelectFragmentSelfAction) return false
        if (this.locationObject != other.locationObject) return false
        return true
    }

    override fun hashCode(): Int {
        var result = locationObject.hashCode()
        return result
    }

    override fun toString(): String = "ActionCitySelectFragmentSelf(locationObject=${this.locationObject})"
}
