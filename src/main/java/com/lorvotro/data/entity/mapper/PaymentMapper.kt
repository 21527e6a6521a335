package com.lorvotro.data.entity.mapper

import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.domain.entity.chat.MessageObject

/**
 * The remote-to-domain message mapper under the name the older ChatRepositoryImpl calls it: each
 * remote message becomes the domain message of the same kind, field for field (as
 * SmartChatRepository maps them).
 */
object PaymentMapper {
    @JvmStatic
    fun toObject(message: Message): MessageObject = with(message) {
        when (this) {
            is Message.TextMessage -> MessageObject.TextMessageObject(
                id, resultId, roomId, owner, time, status, listingId, body
            )
            is Message.LocationMessage -> MessageObject.LocationMessageObject(
                id, resultId, roomId, owner, time, status, listingId, lat, lng
            )
            is Message.ImageMessage -> MessageObject.ImageMessageObject(
                id, resultId, roomId, owner, time, status, listingId, uploadState, url
            )
        }
    }
}
