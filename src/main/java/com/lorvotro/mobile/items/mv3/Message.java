package com.lorvotro.mobile.items.mv3;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a sent form (general/feedback): a message to show.
 */
public class Message {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
