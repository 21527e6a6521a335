package com.lorvotro.mobile.utils;

import android.content.SharedPreferences;

import com.lorvotro.mobile.Lorvotro;

import java.util.UUID;

/**
 * Chat state of the older screens: whether chat is on and a user is signed in
 * ({@link ChatSettings}, {@link UserSession}), the chat ids of the last conversation opened, and this
 * install's id, kept in the older screens' preferences.
 */
public final class ChatUtils {

    private static final String KEY_UNIQUE_ID = "CHAT_UNIQUE_ID";
    private static final String KEY_USER_CHAT_ID = "USER_CHAT_ID";
    private static final String KEY_LAST_CHAT_ID = "LAST_CHAT_ID";

    private ChatUtils() {
    }

    private static SharedPreferences preferences() {
        return Lorvotro.getInstance().getPreferences();
    }

    /** This install's id: made once, then the same on every call. */
    public static synchronized String getUniqueId() {
        String id = preferences().getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences().edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }

    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public static boolean isChatEnabled() {
        return ChatSettings.isChatEnabled();
    }

    /** The user's own chat id, as the server gave it when a conversation was started. */
    public static void setUserChatId(String userChatId) {
        preferences().edit().putString(KEY_USER_CHAT_ID, userChatId).apply();
    }

    /** The chat id of the last conversation the user opened. */
    public static void setLastChatId(String chatId) {
        preferences().edit().putString(KEY_LAST_CHAT_ID, chatId).apply();
    }

    /** The notification being shown; -1 when none. */
    public static void setNotificationId(int id) {
        UserSession.setNotificationId(id);
    }
}
