package com.lorvotro.presentation.ui.favorite.ads.fragment.viewmodel;

import com.lorvotro.presentation.adapter.ActionType;

// Maps ActionType ordinals to the case numbers of switches over ActionType.
public abstract class FavoriteActionMapping {
    public static final int[] actionTypeOrdinals;

    static {
        // Only FAVORITE gets a case number. Every other ActionType keeps 0 and falls to default.
        int[] iArr = new int[ActionType.values().length];
        actionTypeOrdinals = iArr;
        try {
            iArr[ActionType.FAVORITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
