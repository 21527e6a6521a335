/*
 * Filled once at class load: Dismissed maps to 1, ActionPerformed to 2, and any ordinal not set
 * stays 0.
 */
package com.lorvotro.postlisting.presentation;

import androidx.compose.material3.SnackbarResult;

// Maps SnackbarResult ordinals to the indices used by switch statements.
public abstract class SnackbarResultMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SnackbarResult.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is caught so its slot stays
        // 0.
        try {
            mapping[SnackbarResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SnackbarResult.ActionPerformed.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
