/*
 * Filled once at class load: Province maps to 1, City to 2, District to 3 and AutoDetect to 4, and
 * any ordinal left unset stays 0.
 */
package com.lorvotro.postlisting.presentation.location;

import com.lorvotro.postlisting.api.model.LocationType;

// Maps LocationType ordinals to the indices used by switch statements.
public abstract class LocationTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LocationType.values().length];
        // Each store is guarded, so a constant missing at run time leaves its slot 0 instead of
        // failing class initialization.
        try {
            mapping[LocationType.Province.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[LocationType.City.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[LocationType.District.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[LocationType.AutoDetect.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
