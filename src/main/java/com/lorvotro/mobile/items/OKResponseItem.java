/*
 * Holds a server reply with a token, a new-user flag, a numeric user state and a mobile number,
 * which Gson reads and writes under the @SerializedName keys; createFromJson and toJson are
 * inverses.
 */
package com.lorvotro.mobile.items;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class OKResponseItem {

    @SerializedName("token")
    public String token;

    @SerializedName("isNewUser")
    public boolean isNewUser;

    @SerializedName("userState")
    public int userState;

    @SerializedName("mobileNumber")
    public String mobileNumber;

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static OKResponseItem createFromJson(String json) {
        return new Gson().fromJson(json, OKResponseItem.class);
    }

    public boolean isNewUser() {
        return isNewUser;
    }
}
