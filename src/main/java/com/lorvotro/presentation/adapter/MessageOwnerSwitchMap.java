/*
 * Maps each MessageOwner ordinal to a case number: Me 1, Opponent 2, Date 3, System 4, any other
 * constant 0. Each store catches NoSuchFieldError, so a constant missing at run time leaves its
 * slot at 0.
 */
package com.lorvotro.presentation.adapter;

import com.lorvotro.domain.entity.chat.MessageOwner;

public abstract class MessageOwnerSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[MessageOwner.values().length];
        try {
            iArr[MessageOwner.Me.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MessageOwner.Opponent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MessageOwner.Date.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MessageOwner.System.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
