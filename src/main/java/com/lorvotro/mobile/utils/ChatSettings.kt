package com.lorvotro.mobile.utils

import com.lorvotro.mobile.Lorvotro
import com.lorvotro.mobile.items.ChatAuthItem

/**
 * Whether chat is on for this install, as the remote configuration last set it; kept in the older
 * screens' preferences ([Lorvotro.getPreferences]). Screens take it injected or call it statically.
 */
object ChatSettings {

    private const val KEY_CHAT_ENABLED = "CHAT_ENABLED"
    private const val KEY_NOTIFICATIONS_ENABLED = "CHAT_NOTIFICATIONS_ENABLED"
    private const val KEY_USER_JID = "USER_JID"
    private const val KEY_USER_PASSWORD = "USER_TOKEN2"

    /** The user's chat id (jid); empty until one was saved (the chat tab asks for it). */
    var jid: String
        get() = Lorvotro.getInstance().getPreferences().getString(KEY_USER_JID, "") ?: ""
        set(value) {
            Lorvotro.getInstance().getPreferences().edit().putString(KEY_USER_JID, value).apply()
        }

    /** The stored chat login: the jid and the chat password (empty strings when none is stored). */
    fun getChatAuth(): ChatAuthItem {
        val item = ChatAuthItem()
        item.username = jid
        item.password = Lorvotro.getInstance().getPreferences().getString(KEY_USER_PASSWORD, "") ?: ""
        return item
    }

    /** Keeps the chat id the server gave the user. */
    fun saveChatUsername(username: String?) {
        jid = username ?: ""
    }

    @JvmStatic
    fun isChatEnabled(): Boolean = Lorvotro.getInstance().getPreferences().getBoolean(KEY_CHAT_ENABLED, false)

    @JvmStatic
    fun setChatEnabled(enabled: Boolean) {
        Lorvotro.getInstance().getPreferences().edit().putBoolean(KEY_CHAT_ENABLED, enabled).apply()
    }

    /** Whether chat messages are notified (the user's choice in the profile settings; on until turned off). */
    @JvmStatic
    fun isNotificationsEnabled(): Boolean = Lorvotro.getInstance().getPreferences().getBoolean(KEY_NOTIFICATIONS_ENABLED, true)

    @JvmStatic
    fun setNotificationsEnabled(enabled: Boolean) {
        Lorvotro.getInstance().getPreferences().edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled).apply()
    }
}
