/*
 * Lookup table that maps seven ActionType constants, by ordinal, to the case numbers 1 to 7. Every
 * other constant keeps the default 0.
 */
package com.lorvotro.presentation.ui.ads.fragment.viewmodel;

import com.lorvotro.presentation.adapter.ActionType;

public abstract class AdsActionTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the enum's constant count at run time, so every ordinal is a valid
        // index.
        int[] mapping = new int[ActionType.values().length];
        // Each slot sits in its own try block. A constant missing at run time raises
        // NoSuchFieldError, which is caught and leaves only that slot at 0 instead of failing
        // class initialization.
        try {
            mapping[ActionType.CATEGORY_LEVEL_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.CATEGORY_SUGGESTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.DEEP_LINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.NATIVE_AD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.MARKETING_BANNER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.SELECT_HOME_TAB_LAYOUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
