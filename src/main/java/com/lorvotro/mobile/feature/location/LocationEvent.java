package com.lorvotro.mobile.feature.location;

import android.content.Intent;
import android.location.Location;

/**
 * What {@link LocationDetector2} reports while it finds the device's location: a location (null
 * when none could be had), that the user should turn location on (with the settings screen to
 * open), that the permission should be asked for, or sent for in the app's settings, and that
 * the search has started.
 */
public final class LocationEvent {

    public enum Type {
        LOCATION_RECEIVED,
        ENABLE_LOCATION_DIALOG,
        REQUEST_PERMISSION,
        GET_PERMISSION_DIALOG,
        START_LOADING,
        /** The search ended without a location (the older home list's name for it). */
        REQUEST_FAILED
    }

    /** The settings screen that turns location on, and the request code its result comes back with. */
    public static final class DialogData {
        private final Intent settingsIntent;
        private final int requestCode;

        public DialogData(Intent settingsIntent, int requestCode) {
            this.settingsIntent = settingsIntent;
            this.requestCode = requestCode;
        }

        public Intent getSettingsIntent() {
            return settingsIntent;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    private final Type type;
    private final Location location;
    private final DialogData dialogData;
    /** The province and city the location lies in, once looked up (see {@link #withLocations}). */
    private Locations locations;

    private LocationEvent(Type type, Location location, DialogData dialogData) {
        this.type = type;
        this.location = location;
        this.dialogData = dialogData;
    }

    public static LocationEvent of(Type type) {
        return new LocationEvent(type, null, null);
    }

    public static LocationEvent received(Location location) {
        return new LocationEvent(Type.LOCATION_RECEIVED, location, null);
    }

    public static LocationEvent enableLocation(DialogData dialogData) {
        return new LocationEvent(Type.ENABLE_LOCATION_DIALOG, null, dialogData);
    }

    /** The type, as the post form names it. */
    public Type getStatus() {
        return type;
    }

    public Type getType() {
        return type;
    }

    /** A received location with the province and city it lies in. */
    public static LocationEvent withLocations(Location location, Locations locations) {
        LocationEvent event = new LocationEvent(Type.LOCATION_RECEIVED, location, null);
        event.locations = locations;
        return event;
    }

    /** The province and city of the location; null when they were not looked up. */
    public Locations getLocations() {
        return locations;
    }

    /** The older home list's name for {@link #getDialogData()}. */
    public DialogData getResolution() {
        return dialogData;
    }

    public Location getLocation() {
        return location;
    }

    public DialogData getDialogData() {
        return dialogData;
    }
}
