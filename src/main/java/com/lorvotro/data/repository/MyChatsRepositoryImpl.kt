package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.data.datasource.mychats.MyChatsDataSourceImpl
import com.lorvotro.data.datasource.mychats.MyChatsMarker
import com.lorvotro.domain.entity.chat.ChatAttributesObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatRateObject
import com.lorvotro.domain.entity.chat.ChatStatus
import com.lorvotro.domain.entity.chat.ChatSupportObject
import com.lorvotro.domain.entity.chat.DranoLinInfoObject

import repositories.MyChatsRepository

import javax.inject.Inject

/**
 * Results are mapped through ChatsMapper; filtering by chatTypes and isBuyer is left to the data
 * source.
 */
class MyChatsRepositoryImpl @Inject constructor(
    private val dataSource: MyChatsMarker
) : MyChatsRepository {

  // chatTypes "buy" or "sell" selects secure ads by owner, any other value selects by owner, null selects all
  override fun chats(chatTypes: String?, isBuyer: Boolean?) =
      (dataSource as MyChatsDataSourceImpl).getChats(chatTypes, isBuyer).map { ChatsMapper(it) }
}

/** The stored rooms as the chat list shows them, in the table's order. */
internal fun ChatsMapper(chats: List<ChatEntity>): List<ChatObject> = chats.map {
    with(it) {
        ChatObject(
            listingId = listingId,
            roomId = roomJid,
            title = title,
            image = image,
            price = price,
            nickname = nickname,
            preview = preview,
            timestamp = timestamp,
            mine = isOwner,
            unread = unreadCount,
            lastMessageId = lastMessageId,
            status = ChatStatus.fromValue(status),
            dranoLinInfo = dranoLinInfo?.run { DranoLinInfoObject(icon, title, percent) },
            attributes = rateInfo?.run {
                ChatAttributesObject(ChatRateObject(showInterval, showMsgCount, discardedRateAt), hideCallButton)
            },
            supportChat = ChatSupportObject(chatSupportAttr.message, chatSupportAttr.isSupport),
            active = active
        )
    }
}
