package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel;

import com.lorvotro.presentation.adapter.ActionType;

/**
 * Maps ActionType ordinals to the case numbers used when switching over ActionType.
 */
public abstract class PostAdImageActionSwitchMap {

    public static final int[] actionTypeMapping;

    static {
        // Constants not listed keep 0, which no case uses. A constant missing at run time is
        // skipped instead of failing class loading.
        int[] mapping = new int[ActionType.values().length];
        try {
            mapping[ActionType.POST_AD_IMAGE.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        actionTypeMapping = mapping;
    }

}
