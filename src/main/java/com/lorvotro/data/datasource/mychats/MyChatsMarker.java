package com.lorvotro.data.datasource.mychats;

/**
 * The chats data source as the sign-in step sees it.
 */
public interface MyChatsMarker {
    /** Drops the chat notifications shown before this sign-in. */
    void removeCurrentNotifications(String deviceId);
}
