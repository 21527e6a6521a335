/*
 * Holds one chat room's listing, room, preview, unread and status data as a serializable value,
 * with helpers that read or replace its status.
 */
package com.lorvotro.domain.entity.chat

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class ChatObject(
    val listingId: String,
    val roomId: String,
    val title: String,
    val image: String,
    val price: String?,
    val nickname: String,
    val preview: String,
    val timestamp: Long,
    val mine: Boolean,
    val unread: Int = 0,
    val lastMessageId: String,
    val status: ChatStatus,
    val dranoLinInfo: DranoLinInfoObject? = null,
    val attributes: ChatAttributesObject? = null,
    val supportChat: ChatSupportObject = ChatSupportObject(null, false),
    val createdInLocal: Boolean = false,
    val active: Boolean? = null
) : DomainObject, Serializable {

    /**
     * Checks only for Blocked; BlockedByOther gives false here.
     */
    fun isBlocked(): Boolean {
        return when (status) {
            ChatStatus.Blocked -> true
            else -> false
        }
    }

    fun isBlockedByOther(): Boolean {
        return when (status) {
            ChatStatus.BlockedByOther -> true
            else -> false
        }
    }

    /**
     * False maps to null, which the elvis turns into Normal, so unblocking resets any status, such
     * as Archived, to Normal.
     */
    fun withBlockedStatus(blocked: Boolean): ChatObject {
        return copy(
            status = when (blocked) {
                true -> ChatStatus.Blocked
                false -> null
            } ?: ChatStatus.Normal
        )
    }

    /**
     * Body property, so copy, equals and toString ignore it and every copy starts at null.
     */
    var initialMessage: String? = null
}
