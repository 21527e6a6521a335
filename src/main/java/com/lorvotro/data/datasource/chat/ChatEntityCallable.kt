/*
 * Builds a ChatEntity for a room key when call runs. Only the room id, listing id, update time,
 * ownership and blocked flag are filled; every message, title and contact field is empty, zero or
 * null. The listing id and owner id are both read out of the room key itself, and the blocked flag
 * comes from the given block list.
 */
package com.lorvotro.data.datasource.chat

import blocking.BlockedListings
import app.entity.ChatSupportEntity
import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.core.common.general.extension.orFalse
import java.util.concurrent.Callable

class ChatEntityCallable(
    private val dataSource: SmartChatDataSource,
    private val chatKey: String,
    private val ownerId: String,
    private val blockedRoomIds: BlockedListings?
) : Callable<ChatEntity> {
    override fun call(): ChatEntity {
        // Fetch ChatListingId from room id
        val chatListingId = getChatListingId(ownerId, chatKey)
        // The time of the call in milliseconds, not the time of any message.
        val chatUpdatedDate = System.currentTimeMillis()

        // The current user owns the room when the owner part of the key equals ownerId.
        val isCurrentUserOwner = getOwnerId(chatKey) == ownerId
        // Blocked only when the block list names this room's listing id.
        val isBlocked = blockedRoomIds?.chatListingIds?.contains(chatListingId).orFalse()

        val chatEntity = ChatEntity(
            roomId = chatKey,
            chatListingId = chatListingId,
            chatUpdatedDate = chatUpdatedDate,
            chatMessageType = 0,
            chatMessageOwnerName = "",
            chatMessageOwnerId = "",
            message = "",
            chatListingTitle = "",
            chatListingThumbnail = "",
            lastMessageTimestamp = "",
            chatMessageUnReadCount = 0,
            isCurrentUserOwner = isCurrentUserOwner,
            clientId = null,
            serverId = null,
            contactInfo = null,
            supportEntity = ChatSupportEntity(isChatSupport = null, isBlocked = isBlocked),
            title = null
        )

        return chatEntity
    }

    private fun getChatListingId(userId: String, roomId: String): String {
        // Only the text before the first '@' is read, and the token at index 1 is taken as the
        // listing id.
        val idTokens = roomId.split('@')[0].split(*charArrayOf())
        // A key with fewer than two tokens throws IndexOutOfBoundsException.
        return idTokens[1]
    }

    private fun getOwnerId(roomId: String): String {
        // The token at index 2 is taken as the owner id, so a key with fewer tokens throws
        // IndexOutOfBoundsException.
        val idTokens = roomId.split(*charArrayOf())[0].split(*charArrayOf())
        return idTokens[2]
    }
}
