/*
 * Fills in a missing chat title: entities with a non-empty title pass through unchanged, while an
 * empty title triggers a room lookup whose Chat is mapped to a new ChatEntity.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.core.common.data.db.entity.ChatEntity
import io.reactivex.Single
import io.reactivex.SingleSource

private class ChatEntityTitleResolver(
    private val service: ChatXmppServiceImpl
) : (ChatEntity) -> SingleSource<out ChatEntity> {
    override fun invoke(chatEntity: ChatEntity): SingleSource<out ChatEntity> {
        return if (chatEntity.title.isEmpty()) {
            service.roomRepository
                .getRoom(chatEntity.roomJid.split('@').first())
                .map(ChatEntityFromChatMapper(service))
        } else {
            Single.just(chatEntity)
        }
    }
}
