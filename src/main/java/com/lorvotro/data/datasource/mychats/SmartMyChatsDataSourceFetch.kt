package com.lorvotro.data.datasource.mychats

import app.entity.ChatRateEntity
import app.entity.ChatSupportEntity
import app.entity.DranoLinInfoEntity
import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.data.entity.model.remote.mychats.ChatAttributes
import com.lorvotro.data.entity.model.remote.mychats.ChatList
import io.reactivex.functions.Consumer
import com.google.gson.Gson

/**
 * Writes a fetched page of rooms into the chat table: with pull the page (and the support chat,
 * when the answer has one) replaces the cached rooms, otherwise the rooms are added.
 */
class SmartMyChatsDataSourceFetch(
    private val pull: Boolean,
    private val dataSource: MyChatsDataSourceImpl
) : Consumer<ChatList> {
    override fun accept(data: ChatList) {
        val chats = data.chatData.list.map { it.toChatEntity(false, dataSource.gson) }.toMutableList()
        if (pull) {
            data.chatData.supportChat?.let { chats.add(it.toChatEntity(true, dataSource.gson)) }
            dataSource.chatDao.replaceAll(chats)
        } else {
            dataSource.chatDao.insertAll(chats)
        }
    }
}

/** A room of the server's answers as the chat table stores it. */
internal fun Chat.toChatEntity(isSupport: Boolean, gson: Gson): ChatEntity =
    ChatEntity(
        roomId, listingId, timestamp, unread, preview, messageId, title, price, image.orEmpty(),
        nickname, status, mine,
        dranoLinInfo?.run { DranoLinInfoEntity(title, icon, percent) },
        attributes?.rate?.let {
            // rate holds the chat-rate JSON text
            val rate = ChatAttributes.getChatRate(it, gson)
            ChatRateEntity(rate.showInterval, rate.showMsgCount, rate.discardedRateAt)
        },
        attributes?.hideCallButton,
        ChatSupportEntity(getChatSupportAttr(gson)?.message, isSupport || isSupportChat(null)),
        active
    )
