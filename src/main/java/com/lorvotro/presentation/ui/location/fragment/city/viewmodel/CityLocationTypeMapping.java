/*
 * Builds a table once, at class initialization, that switches over LocationType index by ordinal:
 * PROVINCE is case 1, CITY 2, DISTRICT 3.
 */
package com.lorvotro.presentation.ui.location.fragment.city.viewmodel;

import com.lorvotro.domain.entity.LocationType;

// Maps LocationType ordinals to the case numbers of switches over LocationType.
public abstract class CityLocationTypeMapping {
    public static final int[] locationTypeOrdinals;

    static {
        int[] iArr = new int[LocationType.values().length];
        locationTypeOrdinals = iArr;
        // Catching NoSuchFieldError per entry keeps the table usable if a constant is missing at
        // run time.
        try {
            iArr[LocationType.PROVINCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LocationType.CITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LocationType.DISTRICT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
