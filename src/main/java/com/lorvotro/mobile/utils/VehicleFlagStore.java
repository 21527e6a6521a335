package com.lorvotro.mobile.utils;

import com.lorvotro.mobile.Lorvotro;

/**
 * Remembers, in the app's preferences, whether the user has opened the vehicle category once.
 */
public final class VehicleFlagStore {

    private static final String KEY_VEHICLE_SEEN = "IS_VEHICLE_SEEN";

    private VehicleFlagStore() {
    }

    public static boolean isVehicleSeen() {
        return Lorvotro.getInstance().getPreferences().getBoolean(KEY_VEHICLE_SEEN, false);
    }

    public static void setVehicleSeen(boolean seen) {
        Lorvotro.getInstance().getPreferences().edit().putBoolean(KEY_VEHICLE_SEEN, seen).apply();
    }
}
