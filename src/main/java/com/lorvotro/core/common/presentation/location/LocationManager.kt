/*
 * Drives coarse-location updates for one activity by observing its lifecycle. On create it builds
 * the Play services clients and a high-accuracy request. On start it either begins updates, shows
 * a rationale dialog or asks for the permission. Updates begin only after the settings check
 * passes, and a 10-second timer then runs LastLocationRunnable, which delivers the last known
 * location and stops updates. Results go to the listeners set, while LocationFailureListener and
 * LocationDialogClickListener call back into this class's public fields and methods. Callers must
 * set enabled and gpsEnabled or networkEnabled before ON_START, and must forward permission
 * results to onRequestPermissionsResult.
 */
package com.lorvotro.core.common.presentation.location

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.common.isPermissionGranted
import app.ui.common.showAppSettingDialog
import com.lorvotro.mobile.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.lorvotro.core.common.domain.usecase.GetHasChangeLocationDialogShownUseCase
import com.lorvotro.core.common.domain.usecase.GetLocationRequestShownUseCase
import com.lorvotro.core.common.domain.usecase.SetHasChangeLocationDialogShownUseCase
import com.lorvotro.core.common.domain.usecase.SetLocationRequestShownUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LocationManager @Inject constructor(
    val activity: AppCompatActivity,
    val lifecycle: Lifecycle,
    getLocationRequestShownUseCase: GetLocationRequestShownUseCase,
    private val setLocationRequestShownUseCase: SetLocationRequestShownUseCase,
    getHasChangeLocationDialogShownUseCase: GetHasChangeLocationDialogShownUseCase,
    setHasChangeLocationDialogShownUseCase: SetHasChangeLocationDialogShownUseCase
) : LifecycleObserver {

    /**
     * Assigned in create(); it is public because LastLocationRunnable reads it, and reading it
     * before ON_CREATE throws UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationSettingsRequest: LocationSettingsRequest
    private lateinit var locationCallback: LocationResultListener

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the manager, so
     * the fallback runs on that thread.
     */
    private val handler = Handler()
    /**
     * A single runnable instance lets removeLocationUpdates cancel exactly the callback that was
     * posted.
     */
    private val noLocationRunnable = LastLocationRunnable(this)

    /**
     * The LinkedHashSet ignores duplicate registrations and notifies listeners in the order they
     * were added.
     */
    val listeners = LinkedHashSet<OnNewLocationListener>()

    /**
     * Gates both start() and stop(); the dialogs and permission denial set it back to false, after
     * which start() does nothing until a caller re-enables it.
     */
    var enabled = false
    var networkEnabled = false
    var gpsEnabled = false

    /**
     * Set to true by the dialog listener when a rationale can still be shown; callers observe the
     * read-only permissionState.
     */
    val mutablePermissionState = MutableStateFlow(false)
    val permissionState = mutablePermissionState.asStateFlow()

    init {
        // If the lifecycle is already past CREATED, addObserver replays the missed events, so
        // create() still runs before start().
        lifecycle.addObserver(this)
    }

    /**
     * The settings check must succeed before updates are requested. Task success listeners run on
     * the main thread, so updates are delivered on its looper.
     */
    private fun startLocationUpdates() {
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener {
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper()
                )
                // Fall back to the last known location if no update arrives in time
                handler.postDelayed(noLocationRunnable, 10000)
            }
            .addOnFailureListener(LocationFailureListener(this))
    }

    /** LifeCycle callbacks **/

    @Suppress("MissingPermission")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun create() {
        settingsClient = LocationServices.getSettingsClient(activity)
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(activity)
        locationRequest = LocationRequest().apply {
            // Updates are requested every 10 000 ms but are accepted as often as every 5 000 ms
            // when other requests produce them.
            interval = 10 * 1000 // After how much time should we request location
            fastestInterval = 5 * 1000 // Fastest rate at which updates are accepted
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
        locationCallback = LocationResultListener(this, 0)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        val permissionCoarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION
        // Example: with enabled = true, gpsEnabled = false and networkEnabled = true, the
        // permission checks below run; with enabled = false nothing happens.
        if (enabled && (gpsEnabled || networkEnabled)) {
            when {
                isPermissionGranted(
                    activity,
                    permissionCoarseLocation
                ) -> {
                    startLocationUpdates()
                }

                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    permissionCoarseLocation
                ) -> {
                    // A rationale is due, so the custom dialog is shown instead of the system
                    // prompt.
                    showLocationRequestDialog()
                }

                else -> {
                    // The system prompt's answer comes back through the activity, which must pass
                    // it to onRequestPermissionsResult with code 2001.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(permissionCoarseLocation),
                        REQUEST_PERMISSION_CODE
                    )
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        if (enabled) {
            removeLocationUpdates()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun destroy() {
        // Unregistering stops further lifecycle callbacks once the activity is destroyed.
        lifecycle.removeObserver(this)
    }

    /**
     * Removes the update callback and cancels the pending fallback. LastLocationRunnable and
     * LocationFailureListener also call it after they deliver a result.
     */
    fun removeLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener { }
        handler.removeCallbacks(noLocationRunnable)
    }

    fun showLocationRequestDialog() {
        val dialog = AlertDialog.Builder(activity, R.style.Theme_Alert)
            .setMessage(R.string.permission_location_message)
            .setNegativeButton(
                R.string.not_now,
                LocationDialogClickListener(this, 2)
            )
            .setPositiveButton(
                R.string.ok_im_sure,
                LocationDialogClickListener(this, 3)
            )
        // Showing a dialog on a finishing activity would attach a window to an activity that is
        // going away, so the dialog is skipped.
        if (!activity.isFinishing) {
            dialog.show()
        }
        setLocationRequestShownUseCase()
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            // Other request codes are ignored. An empty grantResults array, as on a cancelled
            // prompt, counts as a denial.
            REQUEST_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    startLocationUpdates()
                } else {
                    when {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) -> {
                            // The user can still be asked later, so updates are only stopped and
                            // disabled.
                            stop()
                            enabled = false
                        }

                        else -> {
                            stop()
                            enabled = false
                            // Example: on the first denial that reaches this branch, no dialog is
                            // shown and the flag becomes true; a later denial in this process
                            // opens the app-settings dialog, whose callback disables updates
                            // again.
                            if (wasPermissionRequested) {
                                showAppSettingDialog(
                                    requestCode = REQUEST_PERMISSION_CODE,
                                    messageId = R.string.permission_change_notification_message,
                                    activity = activity,
                                    permission = Manifest.permission.ACCESS_COARSE_LOCATION
                                ) {
                                    stop()
                                    enabled = false
                                }
                            }
                            wasPermissionRequested = true
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val REQUEST_PERMISSION_CODE = 2001

        /**
         * This flag lives in the companion object, so all instances share it for the life of the
         * process; it is not persisted.
         */
        private var wasPermissionRequested: Boolean = false
    }
}
