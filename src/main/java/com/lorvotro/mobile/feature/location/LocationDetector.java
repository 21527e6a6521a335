package com.lorvotro.mobile.feature.location;

import android.app.Activity;
import android.location.Location;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The screens' shared location finder (used by the splash screen and the home
 * list): {@link #detect} starts a search through a {@link LocationDetector2} for the calling
 * activity and answers its events; the last location found is kept for whoever reads it later
 * (the splash screen starts a search and reads nothing itself).
 */
public class LocationDetector {

    private LocationDetector2 request;
    private Location lastLocation;

    @Inject
    public LocationDetector() {
    }

    /**
     * Starts a search (a search still under way is stopped first).
     *
     * @param useLastKnown whether a last known location may answer at once
     * @param askToEnable  whether the events may ask the user to turn location on
     * @param requestCode  the request code of the location settings screen
     */
    public synchronized Observable<LocationEvent> detect(Activity activity, boolean useLastKnown, boolean askToEnable, int requestCode) {
        if (request != null) {
            request.release();
        }
        LocationDetector2 detector = new LocationDetector2(activity, useLastKnown, askToEnable, requestCode);
        request = detector;
        Observable<LocationEvent> events = detector.getEvents().doOnNext(this::keepLocation).cache();
        // Kept subscribed, so a found location is stored even when the caller does not listen.
        events.subscribe(event -> { }, error -> { });
        detector.requestLocation();
        return events;
    }

    /** The search under way (its settings screen result goes back to it); null before the first. */
    public synchronized LocationDetector2 getLocationRequest() {
        return request;
    }

    /** The last location a search found; null when none was found yet. */
    public synchronized Location getLastLocation() {
        return lastLocation;
    }

    private synchronized void keepLocation(LocationEvent event) {
        if (event.getType() == LocationEvent.Type.LOCATION_RECEIVED && event.getLocation() != null) {
            lastLocation = event.getLocation();
        }
    }
}
