package com.lorvotro.mobile.items;

import com.google.gson.a.c;

public class VerificationPhoneNumber {

    @c(a = "token")
    String phoneNumber;

    @c(a = "code")
    String pinCode;


    /**
     * Both values are stored as given, with no null or format check.
     */
    public VerificationPhoneNumber(String phoneNumber, String pinCode) {
        this.phoneNumber = phoneNumber;
        this.pinCode = pinCode;
    }

}
