/*
 * Fills a table at class load, indexed by ProfileRequestType ordinal. ADS maps to 1, RATE to 2 and
 * other constants to 0. A constant missing at run time leaves its slot at 0.
 */
package com.lorvotro.data.repository;

import com.lorvotro.domain.entity.profile.ProfileRequestType;

public abstract class ProfileRequestTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ProfileRequestType.values().length];
        try {
            iArr[ProfileRequestType.ADS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProfileRequestType.RATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
