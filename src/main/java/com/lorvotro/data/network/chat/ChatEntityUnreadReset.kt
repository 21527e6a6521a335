/*
 * Returns a copy of the chat entity with unreadCount set to 0, leaving the input and every other
 * field as they were.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.core.common.data.db.entity.ChatEntity

private object ChatEntityUnreadReset : (ChatEntity) -> ChatEntity {
    override fun invoke(chatEntity: ChatEntity): ChatEntity = chatEntity.copy(
        unreadCount = 0
    )
}
