/*
 * Fills a table once, at class initialization, that NoticeType switches index by ordinal: INFO is
 * case 1, WARNING 2, ERROR 3.
 */
package com.lorvotro.presentation.ui.checkout.view;

import com.lorvotro.core.common.domain.entity.NoticeType;

// Maps NoticeType ordinals to the case numbers of switches over NoticeType.
public abstract class NoticeTypeMapping {
    public static final int[] noticeTypeOrdinals;

    static {
        int[] iArr = new int[NoticeType.values().length];
        noticeTypeOrdinals = iArr;
        // A constant missing at run time raises NoSuchFieldError; catching it per entry leaves
        // only that slot 0 and keeps the rest.
        try {
            iArr[NoticeType.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NoticeType.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NoticeType.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
