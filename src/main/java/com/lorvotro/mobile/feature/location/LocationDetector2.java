package com.lorvotro.mobile.feature.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.lorvotro.mobile.utils.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Finds the device's location once, through the platform's location service, and reports each
 * step as a {@link LocationEvent}: without the permission it asks for it (the first time) or for
 * the app's settings (after that); with location turned off it asks the user to turn it on
 * (when askToEnable), and comes back through {@link #handleActivityResult}; else it reports that
 * it started and then the location.
 */
public class LocationDetector2 {

    private final Activity activity;
    private final boolean useLastKnown;
    private final boolean askToEnable;
    private final int requestCode;
    private final PublishSubject<LocationEvent> events = PublishSubject.create();
    private LocationManager locationManager;
    private LocationListener listener;
    private boolean permissionAsked;

    /**
     * @param useLastKnown whether a last known location may answer at once
     * @param askToEnable  whether to ask the user to turn location on when it is off
     * @param requestCode  the request code of the location settings screen
     */
    public LocationDetector2(Activity activity, boolean useLastKnown, boolean askToEnable, int requestCode) {
        this.activity = activity;
        this.useLastKnown = useLastKnown;
        this.askToEnable = askToEnable;
        this.requestCode = requestCode;
    }

    public Observable<LocationEvent> getEvents() {
        return events;
    }

    /** The events, as the post form names them. */
    public Observable<LocationEvent> getLocationUpdates() {
        return getEvents();
    }

    public void start() {
        if (locationManager == null) {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        }
    }

    @SuppressLint("MissingPermission")
    public void requestLocation() {
        start();
        if (!PermissionUtils.hasLocationPermission(activity)) {
            if (!permissionAsked) {
                permissionAsked = true;
                events.onNext(LocationEvent.of(LocationEvent.Type.REQUEST_PERMISSION));
            } else {
                events.onNext(LocationEvent.of(LocationEvent.Type.GET_PERMISSION_DIALOG));
            }
            return;
        }
        String provider = enabledProvider();
        if (provider == null) {
            if (askToEnable) {
                events.onNext(LocationEvent.enableLocation(new LocationEvent.DialogData(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)));
            } else {
                events.onNext(LocationEvent.received(null));
            }
            return;
        }
        if (useLastKnown) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                events.onNext(LocationEvent.received(last));
                return;
            }
        }
        events.onNext(LocationEvent.of(LocationEvent.Type.START_LOADING));
        stopUpdates();
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                stopUpdates();
                events.onNext(LocationEvent.received(location));
            }

            @Override
            public void onStatusChanged(String changedProvider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String enabledProvider) {
            }

            @Override
            public void onProviderDisabled(String disabledProvider) {
            }
        };
        locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
    }

    private String enabledProvider() {
        if (locationManager == null) {
            return null;
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        return null;
    }

    /** Back from the location settings screen: tries again. False for another request's result. */
    public boolean handleActivityResult(int resultRequestCode, int resultCode) {
        if (resultRequestCode != requestCode) {
            return false;
        }
        requestLocation();
        return true;
    }

    private void stopUpdates() {
        if (locationManager != null && listener != null) {
            locationManager.removeUpdates(listener);
        }
        listener = null;
    }

    /** Stops a search under way. */
    public void release() {
        stopUpdates();
    }

    /** Stops a search under way (the post form's name for {@link #release()}). */
    public void stop() {
        release();
    }
}
