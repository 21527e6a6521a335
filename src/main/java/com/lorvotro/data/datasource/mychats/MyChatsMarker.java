package com.lorvotro.data.datasource.mychats;

import io.reactivex.Completable;

/**
 * The chats data source as the sign-in step sees it.
 */
public interface MyChatsMarker {
    /** Drops the chat notifications shown before this sign-in. */
    void removeCurrentNotifications(String deviceId);

    /** Loads one page of chat rooms into the local chat table (the first page with pull replaces it). */
    Completable fetch(int pageNumber, boolean pull, String searchFilter, Boolean archive, Boolean active,
                      Boolean followed, Boolean blocked, Boolean unread);
}
