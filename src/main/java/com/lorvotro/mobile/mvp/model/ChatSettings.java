package com.lorvotro.mobile.mvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of chat/settings: whether the user takes chats.
 */
public class ChatSettings {

    @SerializedName("enabled")
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
