/*
 * Builds a table once, at class initialization, that switches over DebugViewModel.Environment
 * index by ordinal: LIVE maps to case 1, STAGING to 2, PR to 3.
 */
package com.lorvotro.presentation.ui.debug.fragment.viewmodel;

// Maps Environment ordinals to the case numbers of switches over DebugViewModel.Environment.
public abstract class DebugEnvironmentMapping {
    public static final int[] environmentOrdinals;

    static {
        // Sized to the constant count so every ordinal is a valid index; unlisted slots stay 0.
        int[] iArr = new int[DebugViewModel.Environment.values().length];
        environmentOrdinals = iArr;
        try {
            iArr[DebugViewModel.Environment.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DebugViewModel.Environment.STAGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DebugViewModel.Environment.PR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
