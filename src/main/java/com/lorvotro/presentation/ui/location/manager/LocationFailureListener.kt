/*
 * Handles failed location tasks for LocationManager. Mode 0 serves the settings check in
 * startLocationUpdates, and mode 1 serves the last-location fallback in LastLocationRunnable.
 */
package com.lorvotro.presentation.ui.location.manager

import com.google.android.material.snackbar.Snackbar
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.showSnackbar
import com.lorvotro.presentation.ui.main.MainActivity

class LocationFailureListener(
    private val locationManager: LocationManager,
    private val mode: Int
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        when (mode) {
            0 -> {
                with(locationManager) {
                    // Expects the settings check to fail with an ApiException; status codes other
                    // than the two handled below are ignored.
                    val statusCode = (exception as ApiException).statusCode
                    when (statusCode) {
                        // Shows the system dialog for changing settings; the answer comes back
                        // through the activity with LOCATION_REQUEST_CODE, and
                        // LocationManager.onActivityResult then starts updates on RESULT_OK or
                        // disables otherwise.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            val resolvableApiException = exception as ResolvableApiException
                            resolvableApiException.startResolutionForResult(
                                activity,
                                LocationManager.LOCATION_REQUEST_CODE
                            )
                        }
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            activity.showSnackbar(
                                activity.getString(R.string.error),
                                Snackbar.LENGTH_SHORT
                            )
                        }
                    }
                }
            }
            else -> {
                // No last location could be read, so MainActivity receives null and updates stop.
                with(locationManager) {
                    (callback as MainActivity).handleLocation(null)
                    stopLocationUpdates()
                }
            }
        }
    }
}
