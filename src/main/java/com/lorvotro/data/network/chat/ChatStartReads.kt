package com.lorvotro.data.network.chat

import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder
import io.reactivex.Observable

// The preference and config values the older start steps (ResolveAuthDataAction, ResolveChatUrlAction,
// PrepareConnectionAction, CheckEnabledSingleProvider) read by these names.

/** The session ticket the chat logs in with. */
internal val PreferencesStore.xTicket: String?
    get() = getXTicket()

/** The user's chat id, as UserChatIdPersister stores it. */
internal val PreferencesStore.chatId: String?
    get() = getString("CHAT_ID", null)

/** The chat server and port stored under CHAT_URL and CHAT_PORT; null while none is stored. */
internal val PreferencesStore.chatServer: String?
    get() = getString("CHAT_URL", null)

internal val PreferencesStore.chatPort: Int?
    get() = (this as AppPreferences).sharedPreferences.takeIf { it.contains("CHAT_PORT") }?.getInt("CHAT_PORT", 0)

/** The stored config stream; checkMarket is the flag loadConfig takes (whether a config whose last fetch failed passes). */
internal fun LoadConfigDataSource.observeConfig(checkMarket: Boolean): Observable<ConfigHolder> = loadConfig(checkMarket)
