/*
 * Routes failed Play services location tasks to a reaction that depends on the type of the object
 * it was built with. For LocationManager, a settings failure either starts the system resolution
 * dialog or shows a snackbar. For LastLocationRunnable, it reports a null location to all
 * listeners and stops updates. Any other manager type is ignored.
 */
package com.lorvotro.core.common.presentation.location

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import app.ui.common.showCustomSnackbar
import com.lorvotro.mobile.R

class LocationFailureListener<Manager>(private val manager: Manager) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // The type parameter is unbounded, so the branch is chosen at runtime by checking the
        // instance.
        when (manager) {
            is LocationManager -> {
                val locationManager = manager as LocationManager
                val activity = locationManager.activity
                // Expects the failure to be an ApiException that carries a location-settings
                // status code; other status codes are ignored.
                when ((exception as ApiException).statusCode) {
                    // 1003 is the request code of the location settings resolution
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                        (exception as ResolvableApiException).startResolutionForResult(
                            activity,
                            1003
                        )

                    // The snackbar is attached to the activity's root view because this listener
                    // has no view of its own.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> activity.getString(
                        R.string.location_not_found
                    ).also { showCustomSnackbar(activity.window.decorView.rootView, it) }
                }
            }

            is LastLocationRunnable -> {
                val locationManager = manager.manager
                // A null location tells each listener that no fix could be obtained, so they do
                // not wait for one.
                for (listener in locationManager.listeners) {
                    listener.onNewLocation(null)
                }
                locationManager.removeLocationUpdates()
            }

            else -> {}
        }
    }
}
