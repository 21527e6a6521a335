package com.lorvotro.core.common.presentation.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.lorvotro.presentation.ui.location.manager.LocationManager2;
import com.lorvotro.presentation.ui.main.MainActivity;

/**
 * The presentation LocationManager's kind of LocationResultListener (the shrinker had merged both).
 */
public final class MainLocationResultListener extends LocationCallback {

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
        // The callback must be a MainActivity; handleLocation receives null when the
        // result is null.
        LocationManager2 locationManager22 = locationManager2.callback;
        if (locationResult != null) {
            lastLocation = locationResult.getLastLocation();
        } else {
            lastLocation = null;
        }
        ((MainActivity) locationManager22).handleLocation(lastLocation);
        locationManager2.stopLocationUpdates();
    }
}
