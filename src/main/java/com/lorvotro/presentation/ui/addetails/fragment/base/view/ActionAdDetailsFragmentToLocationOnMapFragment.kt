/*
 * Pairs navigation action R.id.action_adDetails_to_locationMap with two required arguments, a
 * location object and a base URL string. Both are written into a fresh bundle on every read of
 * arguments.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.addetails.LocationOnMapObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionAdDetailsFragmentToLocationOnMapFragment(
    val locationOnMapObject: LocationOnMapObject,
    val baseUrl: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_adDetails_to_locationMap

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The location object is stored as Parcelable if its class allows it, otherwise as
        // Serializable. A class supporting neither throws before any entry is added.
        if (Parcelable::class.java.isAssignableFrom(LocationOnMapObject::class.java)) {
            result.putParcelable("locationOnMapObject", this.locationOnMapObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationOnMapObject::class.java)) {
            result.putSerializable("locationOnMapObject", this.locationOnMapObject as Serializable)
        } else {
            throw UnsupportedOperationException(LocationOnMapObject::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // baseUrl is added after the type check, so it only reaches the bundle when the location
        // object could be stored.
        result.putString("baseUrl", this.baseUrl)
        return result
    }
}
