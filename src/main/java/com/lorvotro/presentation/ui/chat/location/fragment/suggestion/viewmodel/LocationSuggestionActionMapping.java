/*
 * Builds a lookup table once, at class initialization, that switches over ActionType index by
 * ordinal. Only LOCATION_SUGGESTION and ALL_LOCATION get case numbers; every other slot stays 0.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.suggestion.viewmodel;

import com.lorvotro.presentation.adapter.ActionType;

// Maps ActionType ordinals to the case numbers of switches over ActionType.
public abstract class LocationSuggestionActionMapping {
    public static final int[] actionTypeOrdinals;

    static {
        int[] iArr = new int[ActionType.values().length];
        actionTypeOrdinals = iArr;
        try {
            iArr[ActionType.LOCATION_SUGGESTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ActionType.ALL_LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
