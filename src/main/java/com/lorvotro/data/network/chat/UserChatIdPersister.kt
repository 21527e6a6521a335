/*
 * Saves the item's userChatId under the "CHAT_ID" shared-preferences key and returns the same
 * item, so it can sit inside a map step.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.entity.model.remote.mychats.JidItem

internal class UserChatIdPersister(
    private val service: ChatXmppServiceImpl
) : (JidItem) -> JidItem {
    override fun invoke(jidItem: JidItem): JidItem = jidItem.also {
        // The cast throws ClassCastException if preferencesStore is not an AppPreferences.
        val preferences = service.preferencesStore as AppPreferences
        preferences.sharedPreferences.edit().putString("CHAT_ID", jidItem.userChatId).apply()
    }
}
