/*
 * Builds a lookup from BannerType ordinals to switch branch numbers: INFO gives 1, WARNING 2 and
 * ERROR 3, and any ordinal left unset reads 0.
 */
package com.lorvotro.promotion.presentation.bradavel;

import com.lorvotro.core.common.presentation.model.BannerType;

public abstract class BannerTypeMappings {
    // Maps enum ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so every ordinal is a valid index.
        int[] mapping = new int[BannerType.values().length];
        try {
            mapping[BannerType.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerType.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerType.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
