package com.lorvotro.mobile.utils

import com.lorvotro.mobile.Lorvotro

/**
 * Whether chat is on for this install, as the remote configuration last set it; kept in the older
 * screens' preferences ([Lorvotro.getPreferences]). Screens take it injected or call it statically.
 */
object ChatSettings {

    private const val KEY_CHAT_ENABLED = "CHAT_ENABLED"

    @JvmStatic
    fun isChatEnabled(): Boolean = Lorvotro.getInstance().getPreferences().getBoolean(KEY_CHAT_ENABLED, false)

    @JvmStatic
    fun setChatEnabled(enabled: Boolean) {
        Lorvotro.getInstance().getPreferences().edit().putBoolean(KEY_CHAT_ENABLED, enabled).apply()
    }
}
