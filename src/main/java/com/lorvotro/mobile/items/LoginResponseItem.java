/*
 * Maps a login response: the "x-ticket" key into token and "userID" into userId. id has no
 * annotation, so Gson reads it from the key "id".
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class LoginResponseItem {

    @SerializedName("x-ticket")
    String token;

    @SerializedName("userID")
    Long userId;

    private int id;

    public String getToken() {
        return token;
    }

    public int getId() {
        return id;
    }

}
