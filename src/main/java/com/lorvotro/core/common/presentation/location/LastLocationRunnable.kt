/*
 * When run, asks the fused location client for the last known location, hands it to every
 * registered listener and then stops location updates. On failure, LocationFailureListener sends
 * null to the listeners and also stops updates.
 */
package com.lorvotro.core.common.presentation.location

import android.location.Location

class LastLocationRunnable(val manager: LocationManager) : Runnable {
    @Suppress("MissingPermission")
    override fun run() {
        manager.fusedLocationClient.lastLocation
            .addOnSuccessListener(
                FunctionSuccessListener<Location> { location ->
                    manager.listeners.forEach {
                        it.onNewLocation(location)
                    }
                    manager.removeLocationUpdates()
                }
            ).addOnFailureListener(LocationFailureListener(this))
    }
}
