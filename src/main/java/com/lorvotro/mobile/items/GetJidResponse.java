/*
 * Carries the user's chat id from the userChatId key; the no-arg constructor gives Gson one to
 * call, and the other sets the id directly.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class GetJidResponse {
    @SerializedName(value = "userChatId")
    private String userChatId;

    public GetJidResponse() {
    }

    public GetJidResponse(String jid) {
        this.userChatId = jid;
    }

    public String getUserChatId() {
        return this.userChatId;
    }

    @Override
    public String toString() {
        return "GetJidResponse{" + userChatId + "}";
    }
}
