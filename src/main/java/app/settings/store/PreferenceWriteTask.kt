/*
 * Writes one boolean flag to shared preferences when called: kind 0 sets CHAT_NOTIFICATIONS
 * through a PreferencesStore owner, and any other kind sets LOG_VIEW_ENABLED through a
 * SmartChatDataSource owner.
 */
package app.settings.store

import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.datasource.chat.SmartChatDataSource
import java.util.concurrent.Callable

class PreferenceWriteTask(
    val kind: Int,
    val owner: Any,
    val enabled: Boolean,
) : Callable<Any> {
    /**
     * An owner of the wrong type throws ClassCastException; apply() saves in the background, and
     * the result is always Unit.
     */
    override fun call(): Any = when (kind) {
        0 -> {
            val editor = ((owner as PreferencesStore).preferencesHelper as AppPreferences).sharedPreferences.edit()
            editor.putBoolean("CHAT_NOTIFICATIONS", enabled)
            editor.apply()
            Unit
        }
        else -> {
            val editor = ((owner as SmartChatDataSource).preferences as AppPreferences).sharedPreferences.edit()
            editor.putBoolean("LOG_VIEW_ENABLED", enabled)
            editor.apply()
            Unit
        }
    }
}
