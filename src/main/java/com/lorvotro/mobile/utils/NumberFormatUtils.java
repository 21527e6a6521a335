package com.lorvotro.mobile.utils;

import java.text.NumberFormat;

/** Numbers as the user reads them, in the device's locale. */
public final class NumberFormatUtils {
    private NumberFormatUtils() {
    }

    public static String formatCount(int count) {
        return NumberFormat.getIntegerInstance().format(count);
    }
}
