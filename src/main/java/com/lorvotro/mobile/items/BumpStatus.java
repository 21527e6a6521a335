/*
 * Nested status of a bump, with an enable flag and a message bound to the keys enable and message.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class BumpStatus {
    @SerializedName(value = "enable")
    private boolean enable;
    @SerializedName(value = "message")
    private String message;

    public BumpStatus(boolean enable, String message) {
        this.enable = enable;
        this.message = message;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Replaces a missing message with an empty string and stores it, so callers never get null,
     * though toString called before this still prints null.
     */
    public String getMessage() {
        if (message == null) {
            message = "";
        }
        return this.message;
    }

    @Override
    public String toString() {
        return
                "Status{" +
                        "enable = '" + enable + '\'' +
                        ",message = '" + message + '\'' +
                        "}";
    }
}
