/*
 * Keeps the blocked chat ids as one string set in the app's preferences. setBlocked rewrites the
 * whole set on each call and is synchronized, so two calls in this process cannot drop each
 * other's change.
 */
package com.lorvotro.mobile.utils.chat;

import android.content.SharedPreferences;

import com.lorvotro.mobile.Lorvotro;

import java.util.HashSet;
import java.util.Set;

/** The chat users (by chat id) the user has blocked, kept in the app's preferences. */
public final class BlockedUserStore {

    private static final String KEY_BLOCKED_USERS = "CHAT_BLOCKED_USERS";

    private BlockedUserStore() {
    }

    public static synchronized void setBlocked(String userChatId, boolean blocked) {
        SharedPreferences preferences = Lorvotro.getInstance().getPreferences();
        // Works on a copy, because the set the preferences hand out must not be changed in place.
        // Adding an id already there, or removing one that is absent, stores the same set again.
        Set<String> users = new HashSet<>(preferences.getStringSet(KEY_BLOCKED_USERS, new HashSet<String>()));
        if (blocked) {
            users.add(userChatId);
        } else {
            users.remove(userChatId);
        }
        preferences.edit().putStringSet(KEY_BLOCKED_USERS, users).apply();
    }
}
