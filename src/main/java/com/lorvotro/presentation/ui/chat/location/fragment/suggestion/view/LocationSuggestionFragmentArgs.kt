/*
 * Rebuilds the suggestion screen's navigation arguments from a Bundle. Both from and
 * currentLocation are required, and fromBundle throws IllegalArgumentException when either is
 * absent or currentLocation is null, so a returned instance is always fully populated.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.suggestion.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class LocationSuggestionFragmentArgs(
    val from: Int,
    val currentLocation: LatLng
) : NavArgs {
    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): LocationSuggestionFragmentArgs {
            // The bundle's class loader is set to this class's own so the parcelable LatLng can be
            // unmarshalled.
            bundle.classLoader = LocationSuggestionFragmentArgs::class.java.classLoader
            val __from: Int =
                if (bundle.containsKey("from")) {
                    bundle.getInt("from")
                } else {
                    throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
                }
            val __currentLocation: LatLng?
            if (bundle.containsKey("currentLocation")) {
                // LatLng is checked for Parcelable or Serializable at run time; any other type
                // throws UnsupportedOperationException instead of being cast.
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                    Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    __currentLocation = bundle.get("currentLocation") as LatLng?
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected separately from a missing
                // key.
                if (__currentLocation == null) {
                    throw IllegalArgumentException("Argument \"currentLocation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentLocation\" is missing and does not have an android:defaultValue")
            }
            return LocationSuggestionFragmentArgs(__from, __currentLocation)
        }
    }
}
