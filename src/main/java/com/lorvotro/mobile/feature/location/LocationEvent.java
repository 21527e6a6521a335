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
        START_LOADING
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

    public Type getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public DialogData getDialogData() {
        return dialogData;
    }
}
