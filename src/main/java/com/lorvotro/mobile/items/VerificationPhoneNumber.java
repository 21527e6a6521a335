/*
 * Pairs two strings, set once by the constructor, that Gson writes under the JSON keys "token" and
 * "code" rather than under their field names.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class VerificationPhoneNumber {

    @SerializedName("token")
    String phoneNumber;

    @SerializedName("code")
    String pinCode;


    public VerificationPhoneNumber(String phoneNumber, String pinCode) {
        this.phoneNumber = phoneNumber;
        this.pinCode = pinCode;
    }

}
