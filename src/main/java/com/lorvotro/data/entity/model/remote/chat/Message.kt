/*
 * Models chat messages as a sealed set of text, location and image variants, each a data class and
 * a ChatReceivable keyed by room. Each variant gives a display text and a clone that copies it
 * into a new room and time. resultId, status and, for images, uploadState are vars, so a message
 * can change in place after it is built.
 */
package com.lorvotro.data.entity.model.remote.chat

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.domain.entity.chat.MessageStatus

/**
 * Each data class overrides these properties, so its equals, hashCode and copy cover them; roomId
 * is also passed up to ChatReceivable.
 */
sealed class Message(
    open val id: String,
    open var resultId: String?,
    open val owner: MessageOwner,
    override val roomId: String,
    open val time: Long,
    open var status: MessageStatus,
    open val listingId: String,
) : ChatReceivable(roomId) {

    data class TextMessage(
        override val id: String,
        override var resultId: String?,
        override val owner: MessageOwner,
        override val roomId: String,
        override val time: Long,
        override var status: MessageStatus,
        override val listingId: String,
        val body: String,
    ) : Message(id, resultId, owner, roomId, time, status, listingId) {
        override val text: String
            get() = body

        /**
         * copy keeps every other field, including resultId and status at their current values.
         */
        override fun clone(roomId: String, time: Long): TextMessage {
            return copy(roomId = roomId, time = time)
        }
    }

    data class LocationMessage(
        override val id: String,
        override var resultId: String?,
        override val owner: MessageOwner,
        override val roomId: String,
        override val time: Long,
        override var status: MessageStatus,
        override val listingId: String,
        val lat: Double,
        val lng: Double,
    ) : Message(id, resultId, owner, roomId, time, status, listingId) {
        override val text: String
            get() = "location: ($lat, $lng)"

        override fun clone(roomId: String, time: Long): LocationMessage {
            return copy(roomId = roomId, time = time)
        }

    }

    data class ImageMessage(
        override val id: String,
        override var resultId: String?,
        override val owner: MessageOwner,
        override val roomId: String,
        override val time: Long,
        override var status: MessageStatus,
        override val listingId: String,
        val url: String,
        var uploadState: UploadState,
    ) : Message(id, resultId, owner, roomId, time, status, listingId) {
        override val text: String
            get() = "Image: $url"

        override fun clone(roomId: String, time: Long): ImageMessage {
            return copy(roomId = roomId, time = time)
        }
    }

    /**
     * Overrides inherit these defaults, so clone() with no arguments copies the message with its
     * own room and time.
     */
    abstract fun clone(roomId: String = this.roomId, time: Long = this.time): Message

    abstract val text: String
}
