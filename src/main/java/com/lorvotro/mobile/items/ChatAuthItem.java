package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

/**
 * Chat login (user/chatAuth reply); ChatService also fills it from the stored USER_JID/USER_TOKEN2.
 */
public class ChatAuthItem {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
