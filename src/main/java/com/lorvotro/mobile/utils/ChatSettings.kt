package com.lorvotro.mobile.utils

import com.lorvotro.mobile.Lorvotro

/**
 * Whether chat is on for this install, as the remote configuration last set it; kept in the older
 * screens' preferences ([Lorvotro.getPreferences]). Screens take it injected or call it statically.
 */
object ChatSettings {

    private const val KEY_CHAT_ENABLED = "CHAT_ENABLED"
    private const val KEY_NOTIFICATIONS_ENABLED = "CHAT_NOTIFICATIONS_ENABLED"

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
