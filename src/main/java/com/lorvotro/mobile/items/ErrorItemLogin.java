/*
 * Holds an error code and message read from JSON keys "errorCode" and "errorMessage".
 * createErrorFromJson parses with a new Gson instance on each call.
 */
package com.lorvotro.mobile.items;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ErrorItemLogin {
    @SerializedName("errorCode")
    public int errorCode;

    @SerializedName("errorMessage")
    public String errorMessage;

    /**
     * Gson returns null for null input and throws JsonSyntaxException on malformed JSON.
     */
    public static ErrorItemLogin createErrorFromJson(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, ErrorItemLogin.class);
    }
}
