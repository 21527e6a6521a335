/*
 * Converts a remote Chat into a ChatEntity through toChatEntity, reading the service's
 * detailChatAction at each call rather than once at construction.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.data.entity.mapper.toChatEntity
import com.lorvotro.data.entity.model.remote.mychats.Chat

internal class ChatEntityFromChatMapper(
    private val service: ChatXmppServiceImpl
) : (Chat) -> ChatEntity {
    override fun invoke(co: Chat): ChatEntity = co.toChatEntity(
        detailChatAction = service.detailChatAction
    )
}
