/*
 * Once the map is ready it is stored in the fragment and the built-in my-location button is turned
 * off. After that, each time the camera stops moving, the picked location is read again from the
 * camera centre.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.picker.view

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class PlacePickerMapReadyCallback(private val fragment: PlacePickerFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        fragment.googleMap = googleMap
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.setOnCameraIdleListener {
            fragment.setLocationByCameraCenter(googleMap)
        }
    }
}
