/*
 * Saves a remote chat locally. It is mapped to a ChatEntity with the service's current
 * detailChatAction; the entity goes into chatDao through insertSync, and then its chatUnreadEntity
 * goes into unreadDao.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.mapper.toChatEntity
import com.lorvotro.data.entity.model.remote.mychats.Chat

private class RoomPersister(
    private val service: ChatXmppServiceImpl
) : (Chat) -> Unit {
    override fun invoke(chat: Chat) {
        chat.toChatEntity(detailChatAction = service.detailChatAction)
            .let { chatEntity ->
                service.chatDao.insertSync(chatEntity)
                service.unreadDao.insert(chatEntity.chatUnreadEntity)
            }
    }
}
