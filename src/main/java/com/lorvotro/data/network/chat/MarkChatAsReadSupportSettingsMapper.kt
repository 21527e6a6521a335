/*
 * Turns a config notification into marking a chat as read. The config's support settings are
 * passed to MarkChatAsReadCallable along with the service, chat, user JID and last id. The
 * callable runs through Single.fromCallable, so nothing happens until subscription.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder
import io.reactivex.Notification
import io.reactivex.Single
import io.reactivex.SingleSource

private class MarkChatAsReadSupportSettingsMapper(
    private val service: ChatXmppServiceImpl,
    private val chat: Chat,
    private val userJid: String,
    private val lastId: String?
) : (Notification<ConfigHolder>) -> SingleSource<out ChatEntity> {
    override fun invoke(configs: Notification<ConfigHolder>): SingleSource<out ChatEntity> {
        // Notification.value is null for error and completion notifications, so a missing value or
        // config leaves supportSettings null and the callable still runs.
        val supportSettings = configs.value?.config?.supportSettings
        return Single.fromCallable(
            MarkChatAsReadCallable(
                service,
                chat,
                userJid,
                lastId,
                supportSettings
            )
        )
    }
}
