/*
 * Builds a table, once at class initialization, that maps seven ActionType ordinals to the case
 * numbers 1 to 7. The table serves a switch over the my-ads info child actions.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.viewmodel;

import com.lorvotro.presentation.adapter.ActionType;

public abstract class MyAdsInfoChildWhenMappings {
    /**
     * Indexed by ordinal; any ActionType not listed keeps 0, so it matches none of the numbered
     * cases.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ActionType.values().length];
        // Each assignment has its own catch. If a constant is missing from ActionType at runtime,
        // its slot stays 0 and the remaining entries are still filled.
        try {
            mapping[ActionType.MY_AD_INFO_HEADER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.EMTA_VERIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.CAR_VERIFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.REQUEST_INSPECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.MY_AD_INCREASE_VISIBILITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.SHOW_FEED_BACK_PANEL_INFO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.JOB_REQUESTS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
