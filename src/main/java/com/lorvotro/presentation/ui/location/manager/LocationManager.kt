/*
 * Drives location updates for an activity through the lifecycle it observes. ON_CREATE builds the
 * Play services clients and a high-accuracy request, and enable() checks Play services and
 * providers and arms the flags. ON_START, or enable while already started, runs start(), which
 * either asks for permission or begins updates. Updates begin only after a location settings check
 * succeeds, and each start also posts LastLocationRunnable for 10 seconds later as a last-location
 * fallback. Permission answers and the settings-resolution answer arrive through
 * onRequestPermissionsResult and onActivityResult, which are called from outside this class.
 * ON_STOP stops updates, and disable also clears locationReady so that later starts do nothing.
 */
package com.lorvotro.presentation.ui.location.manager

import com.google.android.material.snackbar.Snackbar
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.core.common.presentation.location.LocationResultListener
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.hasPermission
import com.lorvotro.presentation.common.extension.showPermissionRationale
import com.lorvotro.presentation.common.extension.showSnackbar
import com.lorvotro.presentation.ui.main.MainActivity
import javax.inject.Inject

@Deprecated(message = "Use com.lorvotro.core.common.presentation.location.LocationManager")
class LocationManager @Inject constructor(
    val activity: AppCompatActivity,
    private val lifecycle: Lifecycle,
    val preferencesHelper: PreferencesStore,
    val callback: LocationManagerCallback,
) : LifecycleObserver {

    /**
     * Runs the fallback runnable; Handler() binds to the looper of the thread that constructs the
     * manager.
     */
    private val handler = Handler()
    private val noLocationRunnable = LastLocationRunnable(this)

    /**
     * Set by enable and cleared by disable; start and stop do nothing while it is false.
     */
    private var locationReady = false
    /**
     * True when the request came from the user; it picks the permission path in start and decides
     * whether LocationDialogClickListener opens app settings.
     */
    var userInitiated = false
    private var forceRequest = false
    /**
     * True when the permission is held and the GPS or network provider is on, as measured at the
     * last successful enable.
     */
    private var providerEnabled = false

    /**
     * These are set in create() on ON_CREATE; reading any of them earlier throws the lateinit
     * uninitialised-property exception.
     */
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationResultListener
    private lateinit var locationSettingsRequest: LocationSettingsRequest
    private lateinit var settingsClient: SettingsClient
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Registers at construction, so the ON_CREATE, ON_START, ON_STOP and ON_DESTROY handlers below
     * follow the activity's lifecycle.
     */
    init {
        lifecycle.addObserver(this)
    }

    /**
     * @param forceRequest => is used to force request for location even if it's disabled
     */
    fun enable(forceRequest: Boolean = true, userInitiated: Boolean = false) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        // When Play services are missing or unusable nothing else runs: a resolvable error shows a
        // dialog, and any other error shows a snackbar and returns.
        if (result != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(result)) {
                // The dialog is skipped for MainActivity, which then receives no message at all.
                if (activity !is MainActivity) {
                    AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setMessage(R.string.location_no_service_message)
                        .setNegativeButton(
                            R.string.location_no_service_cancel,
                            LocationDialogClickListener(
                                this,
                                2
                            )
                        )
                        .setPositiveButton(
                            R.string.location_no_service_accept,
                            LocationDialogClickListener(
                                this,
                                3
                            )
                        )
                        .show()
                }
            } else {
                activity.window.decorView.rootView.showSnackbar(
                    Snackbar.LENGTH_SHORT,
                    activity.getString(R.string.location_no_service_toast_message)
                )
                return
            }
        } else {
            this.userInitiated = userInitiated
            this.forceRequest = forceRequest
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
            // Example: with the permission granted, GPS off and network on, this gives true;
            // without the permission it is false whatever the providers.
            providerEnabled = activity.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER))
            locationReady = true
            // If the activity is not started yet, the ON_START handler calls start later. The
            // default forceRequest = true lets start run even with providers off, which then leads
            // to the settings check.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && (providerEnabled || forceRequest)) {
                start()
            }
        }
    }

    /**
     * Clearing locationReady after stop keeps later ON_START events from restarting updates.
     */
    fun disable() {
        stop()
        locationReady = false
    }

    /**
     * The permission check uses the activity passed in, while enable and the rationale dialog use
     * the injected one.
     */
    fun ensurePermission(activity: FragmentActivity) {
        return if (activity.hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            enable()
        } else {
            showPermissionRationale()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        settingsClient = LocationServices.getSettingsClient(activity)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

        locationRequest = LocationRequest()
        // Updates arrive every 10 s, and never faster than every 5 s.
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // startLocationUpdates checks the device settings against this request before asking for
        // updates.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        locationSettingsRequest = builder.build()
        locationCallback = LocationResultListener(this, 1)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        // Runs on ON_START and from enable; with the permission it begins updates, otherwise it
        // chooses between the rationale dialog and the system permission request.
        if (locationReady && (providerEnabled || forceRequest)) {
            if (activity.hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                startLocationUpdates()
            } else if (userInitiated) {
                // On the first user-initiated attempt the dialog is shown, which sets
                // LOCATION_REQUEST_SHOWN; later attempts go straight to the system request.
                if (!(preferencesHelper as AppPreferences).sharedPreferences.getBoolean(LOCATION_REQUEST_SHOWN, false)) {
                    showPermissionRationale()
                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                        LOCATION_PERMISSION_REQUEST_CODE
                    )
                }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // When the request is not user-initiated, the dialog appears only if the system
                // says a rationale should be shown.
                showPermissionRationale()
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Handle permission result
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty result, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                startLocationUpdates()
            } else {
                // The permission was denied but a rationale may still be shown, so the manager
                // just stops looking.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    disable()
                } else {
                    disable()
                    // permissionAsked lives in the companion, so the first such denial in the
                    // process only sets it, and each later one shows the rationale.
                    if (permissionAsked) {
                        activity.showPermissionRationale(
                            LOCATION_PERMISSION_REQUEST_CODE,
                            R.string.permission_rationale_location,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            ::disable
                        )
                    }
                    permissionAsked = true
                }
            }
        }
    }

    private fun showPermissionRationale() {
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setMessage(R.string.location_permission_message)
            .setNegativeButton(R.string.location_no_service_cancel, LocationDialogClickListener(
                this,
                0
            ))
            .setPositiveButton(R.string.open_settings, LocationDialogClickListener(
                this,
                1
            ))

        // The flag below is written even when a finishing activity skips the dialog.
        if (!activity.isFinishing) {
            dialog.show()
        }

        val edit = (preferencesHelper as AppPreferences).sharedPreferences.edit()
        edit.putBoolean(LOCATION_REQUEST_SHOWN, true)
        edit.apply()
    }

    /**
     * Updates are requested only after the settings check succeeds; a failure goes to
     * LocationFailureListener mode 0, which may start a resolution dialog.
     */
    private fun startLocationUpdates() {
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener(FunctionSuccessListener<LocationSettingsResponse>({
                // Results are delivered to locationCallback on the calling thread's looper.
                fusedLocationClient.requestLocationUpdates(
                    locationRequest, locationCallback,
                    Looper.myLooper()
                )
                // Unless stopLocationUpdates removes it first, LastLocationRunnable runs 10 s
                // later, reports the last known location and stops updates.
                handler.postDelayed(noLocationRunnable, 10000)
            }, 0))
            .addOnFailureListener(
                LocationFailureListener(
                    this,
                    0
                )
            )
    }

    /**
     * Removes both the update callback and any pending fallback runnable; it depends on create()
     * having run.
     */
    fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener {
        }
        handler.removeCallbacks(noLocationRunnable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        // Skipped while not ready, so an ON_STOP after disable makes no client calls.
        if (locationReady) {
            stopLocationUpdates()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        lifecycle.removeObserver(this)
    }

    /** Starts looking for the location at the user's request. */
    fun startUpdates() {
        // Uses the default forceRequest = true, so start goes ahead even with providers off.
        enable(userInitiated = true)
    }

    /** Stops looking for the location. */
    fun stopUpdates() {
        stop()
    }

    /**
     * The answer of the location settings dialog (LOCATION_REQUEST_CODE): accepted starts the
     * updates, refused stops looking.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (resultCode == android.app.Activity.RESULT_OK) startLocationUpdates() else disable()
        }
    }

    companion object {
        private const val LOCATION_PERMISSION_REQUEST_CODE = 2001
        const val LOCATION_REQUEST_CODE = 1003
        private const val LOCATION_REQUEST_SHOWN = "LOCATION_REQUEST_SHOWN"
        /**
         * Shared by all instances and kept for the life of the process rather than saved in
         * preferences.
         */
        private var permissionAsked = false
    }
}
