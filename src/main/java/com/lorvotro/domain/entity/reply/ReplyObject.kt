/*
 * Reply data types: a Request wraps RateParams, and a Response returns nullable success and
 * message.
 */
package com.lorvotro.domain.entity.reply

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

sealed class ReplyObject : DomainObject, Serializable {
    data class RateParams(val rateId: Long, val comment: String) : ReplyObject()
    data class Request(val replyParams: RateParams) : ReplyObject()
    data class Response(val success: Boolean?, val message: String?) : ReplyObject()
    /**
     * Nested here but not a ReplyObject subtype; it only implements Serializable.
     */
    data class SingleReply(val userName: String?, val text: String?, val date: String?) : Serializable
}
