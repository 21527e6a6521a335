package com.lorvotro.data.datasource.user

import com.google.gson.Gson
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.domain.entity.chat.ChatLastShowedNotifCount
import java.util.concurrent.Callable

/**
 * Reads user-side state of a [SmartUserDataSource] when called; the kind picks what is read.
 * Kind 1: the chat notification count last shown, stored as Gson JSON, or null when none is stored.
 */
class UserCallable(private val dataSource: SmartUserDataSource, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        1 -> (dataSource.userDataStore as AppPreferences).sharedPreferences
            .getString("CHAT_LAST_SHOWED_NOTIF_COUNT", null)
            ?.let { Gson().fromJson(it, ChatLastShowedNotifCount::class.java) }
        else -> throw AssertionError(kind)
    }
}
