package com.lorvotro.core.common.presentation.location;

import android.location.Location;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.lorvotro.postlisting.presentation.location.LocationCallbackHandler;
import com.lorvotro.presentation.ui.location.manager.LocationManager2;
import com.lorvotro.presentation.ui.main.MainActivity;

import java.util.Iterator;

public final class LocationResultListener extends LocationCallback {

    /**
     * 0 means the observer is the core LocationManager; any other value means the presentation
     * LocationManager.
     */
    public final int type;
    public final LifecycleObserver observer;

    public LocationResultListener(LifecycleObserver lifecycleObserver, int i) {
        super();
        this.type = i;
        this.observer = lifecycleObserver;
    }

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        Location lastLocation;
        Location lastLocation2;
        int i = this.type;
        LifecycleObserver lifecycleObserver = this.observer;
        switch (i) {
            case 0:
                super.onLocationResult(locationResult);
                LocationManager locationManager = (LocationManager) lifecycleObserver;
                Iterator<LocationListener2> it = locationManager.listeners.iterator();
                while (it.hasNext()) {
                    // Each listener must be a LocationCallbackHandler or the loop throws at that
                    // element, after earlier listeners were already notified.
                    LocationListener2 next = it.next();
                    // A null result still notifies every listener, passing a null location.
                    if (locationResult != null) {
                        lastLocation2 = locationResult.getLastLocation();
                    } else {
                        lastLocation2 = null;
                    }
                    ((LocationCallbackHandler) next).onNewLocation(lastLocation2);
                }
                // Updates stop after the first result in both branches, making each request
                // single-shot.
                locationManager.removeLocationUpdates();
                return;
            default:
                super.onLocationResult(locationResult);
                com.lorvotro.presentation.ui.location.manager.LocationManager locationManager2 = (com.lorvotro.presentation.ui.location.manager.LocationManager) lifecycleObserver;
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
                return;
        }
    }
}
