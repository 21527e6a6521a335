/*
 * Fills a table once, at class initialization, that switches over ActionType index by ordinal. It
 * gives seven city and location actions the case numbers 1 to 7 in the order listed.
 */
package com.lorvotro.presentation.ui.location.fragment.city.viewmodel;

import com.lorvotro.presentation.adapter.ActionType;

// Maps ActionType ordinals to the case numbers of switches over ActionType.
public abstract class CityActionMapping {
    public static final int[] actionTypeOrdinals;

    static {
        // For example, a switch on ADD_CITY_SUGGESTION reads the slot at that constant's ordinal
        // and gets 7, while actions not listed here read 0 and match no numbered case.
        int[] iArr = new int[ActionType.values().length];
        actionTypeOrdinals = iArr;
        try {
            iArr[ActionType.CITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ActionType.LOCATION_SUGGESTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ActionType.ALL_LOCATIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ActionType.AUTO_DETECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ActionType.ALL_CITY_SELECTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ActionType.CITY_SELECTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ActionType.ADD_CITY_SUGGESTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
