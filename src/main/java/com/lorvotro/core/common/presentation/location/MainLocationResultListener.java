/*
 * Turns a Play services location result into one hand-off. onLocationResult takes the result's
 * last location, or null when the result itself is null, and passes it to the observing
 * LocationManager's callback. It then asks that same manager to stop location updates.
 */
package com.lorvotro.core.common.presentation.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.lorvotro.presentation.ui.location.manager.LocationManagerCallback;

/**
 * The presentation LocationManager's kind of LocationResultListener (the shrinker had merged both).
 */
public final class MainLocationResultListener extends LocationCallback {

    /**
     * The manager that both supplies the callback and is told to stop; it is set once, in the
     * constructor.
     */
    public final com.lorvotro.presentation.ui.location.manager.LocationManager observer;

    public MainLocationResultListener(com.lorvotro.presentation.ui.location.manager.LocationManager lifecycleObserver) {
        super();
        this.observer = lifecycleObserver;
    }

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        Location lastLocation;
        super.onLocationResult(locationResult);
        com.lorvotro.presentation.ui.location.manager.LocationManager locationManager2 = this.observer;
        // handleLocation (MainActivity's) receives null when the result is null.
        LocationManagerCallback locationManager22 = locationManager2.getCallback();
        if (locationResult != null) {
            lastLocation = locationResult.getLastLocation();
        } else {
            lastLocation = null;
        }
        locationManager22.handleLocation(lastLocation);
        // Stopping comes after the hand-off, so the result already received reaches the callback
        // before updates are ended.
        locationManager2.stopLocationUpdates();
    }
}
