/*
 * Models the chat messages: one sealed base with three variants (text, image, location) that share
 * room, owner, time, status and listing fields. Each variant builds its own text and preview
 * strings and decides in hasSameContent when another message carries the same content. Status is a
 * var on every message, so it can be changed in place.
 */
package com.lorvotro.domain.entity.chat

import androidx.annotation.Keep
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.DomainObject

/**
 * Every subclass overrides all of these properties, so reads and writes through a MessageObject
 * reference reach the subclass's own fields.
 */
sealed class MessageObject(
    open val id: String,
    open val resultId: String?,
    open val roomId: String,
    open val owner: MessageOwner,
    open val time: Long,
    open var status: MessageStatus,
    open val listingId: String
) : DomainObject, ChatReceivableObject {
    abstract val text: String
    abstract val preview: String
    /**
     * Returns false whenever the other message is a different subclass.
     */
    abstract fun hasSameContent(other: MessageObject): Boolean

    /**
     * Because status is a constructor property, the generated equals treats the same message as
     * different once its status changes, while hasSameContent ignores status.
     */
    data class TextMessageObject(
        @Keep
        override val id: String,
        @Keep
        override val resultId: String?,
        @Keep
        override val roomId: String,
        @Keep
        override val owner: MessageOwner,
        @Keep
        override val time: Long,
        @Keep
        override var status: MessageStatus,
        @Keep
        override val listingId: String,
        @Keep
        val body: String
    ) : MessageObject(
        id = id,
        resultId = resultId,
        roomId = roomId,
        owner = owner,
        time = time,
        status = status,
        listingId = listingId
    ) {
        override val text: String get() = body
        override val preview: String get() = body

        override fun hasSameContent(other: MessageObject): Boolean {
            // Compares only the body, so two separate "hi" messages with different ids and times
            // count as the same content.
            return other is TextMessageObject && this.body == other.body
        }
    }

    /**
     * uploadState, url and key are vars, so an image message can be updated after it is created;
     * key defaults to null.
     */
    data class ImageMessageObject(
        @Keep
        override val id: String,
        @Keep
        override val resultId: String?,
        @Keep
        override val roomId: String,
        @Keep
        override val owner: MessageOwner,
        @Keep
        override val time: Long,
        @Keep
        override var status: MessageStatus,
        @Keep
        override val listingId: String,
        @Keep
        var uploadState: UploadState,
        @Keep
        var url: String,
        @Keep
        var key: Long? = null,
    ) : MessageObject(
        id = id,
        resultId = resultId,
        roomId = roomId,
        owner = owner,
        time = time,
        status = status,
        listingId = listingId
    ) {
        override val text: String get() = "Image: $url"
        /**
         * A fixed label, whatever the url.
         */
        override val preview: String get() = "[تصویر]"

        override fun hasSameContent(other: MessageObject): Boolean {
            // Matched by id or by the uploaded url, so the archive's copy pairs with the one sent here.
            return other is ImageMessageObject && (this.id == other.id || this.url == other.url)
        }
    }

    data class LocationMessageObject(
        @Keep
        override val id: String,
        @Keep
        override val resultId: String?,
        @Keep
        override val roomId: String,
        @Keep
        override val owner: MessageOwner,
        @Keep
        override val time: Long,
        @Keep
        override var status: MessageStatus,
        @Keep
        override val listingId: String,
        @Keep
        val lat: Double,
        @Keep
        val lng: Double
    ) : MessageObject(
        id = id,
        resultId = resultId,
        roomId = roomId,
        owner = owner,
        time = time,
        status = status,
        listingId = listingId
    ) {
        override val text: String get() = "location: ($lat, $lng)"

        override val preview: String get() = "[لوکیشن]"

        override fun hasSameContent(other: MessageObject): Boolean {
            // Exact Double equality: 35.7 and 35.70001 do not match.
            return other is LocationMessageObject && this.lat == other.lat && this.lng == other.lng
        }
    }

    /**
     * Empty, but it gives extension functions a MessageObject.Companion to attach to.
     */
    companion object
}
