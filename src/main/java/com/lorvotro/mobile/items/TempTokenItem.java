/*
 * Gson maps JSON "token" to tempToken and "mobile" to phoneNumber.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class TempTokenItem {

    @SerializedName("token")
    public String tempToken;

    @SerializedName("mobile")
    public String phoneNumber;

}
