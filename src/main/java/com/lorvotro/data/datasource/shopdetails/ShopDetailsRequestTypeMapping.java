/*
 * Builds, once at class load, an int array indexed by ShopDetailsRequestType ordinal that maps ADS
 * to 1, RATE_AND_COMMENT to 2 and INFO to 3, leaving any other constant at 0.
 */
package com.lorvotro.data.datasource.shopdetails;

import com.lorvotro.domain.entity.shops.ShopDetailsRequestType;

/**
 * Ordinal lookup table for switching on {@link ShopDetailsRequestType}.
 */
public abstract class ShopDetailsRequestTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ShopDetailsRequestType.values().length];
        // Each store has its own try so that a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            is[ShopDetailsRequestType.ADS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShopDetailsRequestType.RATE_AND_COMMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShopDetailsRequestType.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
