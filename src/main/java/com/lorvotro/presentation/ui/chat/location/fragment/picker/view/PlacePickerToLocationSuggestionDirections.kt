/*
 * Navigation action from the place picker to the location suggestion screen, carrying the current
 * LatLng and the from value. arguments builds a fresh Bundle on each read. equals and hashCode
 * both use the two fields, so directions with equal values compare equal.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.picker.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import com.lorvotro.presentation.R
import java.io.Serializable

class PlacePickerToLocationSuggestionDirections(
    private val currentLocation: LatLng,
    private val from: Int
) : NavDirections {
    override val actionId: Int = R.id.actionPlacePickerFragmentToLocationSuggestionFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("from", this.from)
        // LatLng from Play Services maps implements Parcelable, so the first branch is the one
        // taken; the others only apply to types that are not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putParcelable("currentLocation", this.currentLocation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putSerializable("currentLocation", this.currentLocation as Serializable)
        } else {
            throw UnsupportedOperationException(LatLng::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any other class, including subclasses.
        if (other?.javaClass != javaClass) return false

        other as PlacePickerToLocationSuggestionDirections

        if (from != other.from) return false
        if (currentLocation != other.currentLocation) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, from = 2 gives 2 * 31 = 62, plus currentLocation.hashCode().
        var result = from
        result = 31 * result + currentLocation.hashCode()
        return result
    }

    override fun toString(): String {
        // The text shows the navigation action's name, not this class's name.
        return "ActionPlacePickerFragmentToLocationSuggestionFragment(from=$from, currentLocation=$currentLocation)"
    }
}
