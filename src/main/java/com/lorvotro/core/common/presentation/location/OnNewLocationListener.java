package com.lorvotro.core.common.presentation.location;

import android.location.Location;

/**
 * A listener of LocationManager; it gets each new location, or null when none was found.
 */
public interface OnNewLocationListener {
    void onNewLocation(Location location);
}
