/*
 * Builds a lookup from SnackbarResult ordinals to switch branch numbers: Dismissed gives 1,
 * ActionPerformed gives 2, and any other ordinal gives 0.
 */
package com.lorvotro.promotion.presentation;

import androidx.compose.material3.SnackbarResult;

public abstract class SnackbarResultMappings {
    // Maps enum ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SnackbarResult.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught so that its slot
        // stays 0.
        try {
            mapping[SnackbarResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SnackbarResult.ActionPerformed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
