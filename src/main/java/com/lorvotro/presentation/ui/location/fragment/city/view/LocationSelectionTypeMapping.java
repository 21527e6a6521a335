/*
 * Builds a table once, at class initialization, that switches over LocationSelectionType index by
 * ordinal. SelectCity and SelectDistrict become cases 1 and 2, and the three Finish constants
 * become cases 3 to 5.
 */
package com.lorvotro.presentation.ui.location.fragment.city.view;

import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.LocationSelectionType;

// Maps LocationSelectionType ordinals to the case numbers of switches over LocationSelectionType.
public abstract class LocationSelectionTypeMapping {
    public static final int[] locationSelectionTypeOrdinals;

    static {
        int[] iArr = new int[LocationSelectionType.values().length];
        locationSelectionTypeOrdinals = iArr;
        // Each entry is guarded on its own. If a constant is absent at run time, NoSuchFieldError
        // leaves just that slot 0 and the later entries are still filled.
        try {
            iArr[LocationSelectionType.SelectCity.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LocationSelectionType.SelectDistrict.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LocationSelectionType.FinishCity.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LocationSelectionType.FinishProvince.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LocationSelectionType.FinishDistrict.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
