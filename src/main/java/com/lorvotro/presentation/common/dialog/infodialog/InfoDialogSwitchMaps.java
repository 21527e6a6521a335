/*
 * Builds two ordinal lookup tables: Sticky maps to 1 in the ButtonPositioning table and Plain to 1
 * in the ButtonStyle table, every other constant to 0, and a missing constant also stays 0.
 */
package com.lorvotro.presentation.common.dialog.infodialog;

public abstract class InfoDialogSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[ButtonPositioning.values().length];
        try {
            iArr[ButtonPositioning.Sticky.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[ButtonStyle.values().length];
        try {
            iArr2[ButtonStyle.Plain.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = iArr2;
    }
}
