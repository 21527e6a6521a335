package com.lorvotro.mobile.utils.validation;

import java.util.regex.Pattern;

/** Mobile numbers as the forms take them: 09 and nine more digits. */
public final class PhoneValidator {
    private static final Pattern MOBILE = Pattern.compile("^09\\d{9}$");

    private PhoneValidator() {
    }

    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
