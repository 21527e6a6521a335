package com.lorvotro.mobile.mvp.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * What the sign-in steps hand on from the number or e-mail screen to the code screen: the number
 * or address the code went to and the server's token for verifying it (used by the sign-in steps,
 * which carry it in a fragment's arguments as a string).
 */
public class ConfirmationData {

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("email")
    private String email;

    @SerializedName("token")
    private String token;

    @SerializedName("isNewUser")
    private boolean isNewUser;

    public ConfirmationData(String mobileNumber, String email, String token, boolean isNewUser) {
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.token = token;
        this.isNewUser = isNewUser;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    /** The number the code was sent to, else the e-mail address. */
    public String getDestination() {
        return TextUtils.isEmpty(mobileNumber) ? email : mobileNumber;
    }

    public String serialize() {
        return new Gson().toJson(this);
    }

    /** A null string gives null. */
    public static ConfirmationData deserialize(String json) {
        return new Gson().fromJson(json, ConfirmationData.class);
    }
}
