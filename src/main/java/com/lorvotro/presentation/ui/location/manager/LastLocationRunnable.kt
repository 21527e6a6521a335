/*
 * Fallback that LocationManager's handler runs 10 seconds after updates start: it asks the fused
 * client for the last known location and hands the result to MainActivity, or null through
 * LocationFailureListener mode 1 on failure, then stops updates.
 */
package com.lorvotro.presentation.ui.location.manager

import android.location.Location
import com.lorvotro.presentation.ui.main.MainActivity

class LastLocationRunnable(private val locationManager: LocationManager) : Runnable {

    override fun run() {
        with(locationManager) {
            val lastLocation = fusedLocationClient.lastLocation
            lastLocation.addOnSuccessListener(FunctionSuccessListener<Location>(
                {
                    (callback as MainActivity).handleLocation(it)
                    stopLocationUpdates()
                },
                1
            )).addOnFailureListener(
                LocationFailureListener(
                    this,
                    1
                )
            )
        }
    }
}
