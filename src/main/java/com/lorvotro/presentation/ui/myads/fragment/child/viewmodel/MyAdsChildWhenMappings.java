/*
 * Builds a table, once at class initialization, that maps six ActionType ordinals to the case
 * numbers 1 to 6. The table serves a switch over the my-ads child actions.
 */
package com.lorvotro.presentation.ui.myads.fragment.child.viewmodel;

import com.lorvotro.presentation.adapter.ActionType;

public abstract class MyAdsChildWhenMappings {
    /**
     * Indexed by ordinal; any ActionType not listed here keeps the value 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ActionType.values().length];
        // Each assignment has its own catch. If a constant is missing from ActionType at runtime,
        // its slot stays 0 and class initialization does not fail.
        try {
            mapping[ActionType.MY_AD_DELETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.MY_AD_SECURE_ACTIVATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.MY_AD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.MY_AD_BUMP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.MY_AD_EDIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.MY_AD_STATISTICS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
