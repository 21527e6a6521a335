package com.lorvotro.mobile.config;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.R;

/**
 * The vehicle category of the older screens (the one the car search works on), as the app's
 * resources name it (R.integer.vehicle_id).
 */
public final class VehicleConfig {

    private VehicleConfig() {
    }

    public static long getVehicleCategoryId() {
        return Lorvotro.getInstance().getResources().getInteger(R.integer.vehicle_id);
    }
}
