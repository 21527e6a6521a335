/*
 * Receives location results from Play services and routes them by type. Kind 1 passes each result
 * to a newly built MainLocationResultListener for the presentation LocationManager. Any other kind
 * sends the last location to every listener registered on the core LocationManager, then removes
 * location updates.
 */
package com.lorvotro.core.common.presentation.location;

import android.location.Location;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.Iterator;

/**
 * The core LocationManager's callback (type 0); the presentation LocationManager's kind is
 * MainLocationResultListener.
 */
public final class LocationResultListener extends LocationCallback {

    /**
     * Only the value 1 is tested. Every other value, not only 0, takes the core path, where the
     * observer must be the core LocationManager or the cast fails.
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
        Location lastLocation2;
        LifecycleObserver lifecycleObserver = this.observer;
        if (this.type == 1) {
            // Kind 1 belongs to the presentation LocationManager.
            new MainLocationResultListener((com.lorvotro.presentation.ui.location.manager.LocationManager) lifecycleObserver).onLocationResult(locationResult);
            return;
        }
        // The superclass handler runs before the listeners are told, and only on the core path.
        super.onLocationResult(locationResult);
        LocationManager locationManager = (LocationManager) lifecycleObserver;
        Iterator<OnNewLocationListener> it = locationManager.getListeners().iterator();
        while (it.hasNext()) {
            OnNewLocationListener next = it.next();
            // A null result does not skip the listeners; each one is still called, with null.
            if (locationResult != null) {
                lastLocation2 = locationResult.getLastLocation();
            } else {
                lastLocation2 = null;
            }
            next.onNewLocation(lastLocation2);
        }
        // Updates stop after the first result, making each request single-shot.
        locationManager.removeLocationUpdates();
    }
}
