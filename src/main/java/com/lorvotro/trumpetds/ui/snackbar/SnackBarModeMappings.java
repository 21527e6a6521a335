/*
 * Maps each DsSnackbarMode ordinal to a case number (Info 1, Warning 2, Error 3) in a table sized
 * to the enum, so a switch over the mode can branch on these ints; any other constant stays 0.
 */
package com.lorvotro.trumpetds.ui.snackbar;

public abstract class SnackBarModeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DsSnackbarMode.values().length];
        // Constants missing at runtime are skipped and keep the value 0.
        try {
            mapping[DsSnackbarMode.Info.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsSnackbarMode.Warning.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsSnackbarMode.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
