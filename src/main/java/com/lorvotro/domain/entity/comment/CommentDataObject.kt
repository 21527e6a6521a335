/*
 * Holds a single comment's author, icon, date, rate and text, plus its score list, one reply and
 * the listing it concerns, all nullable.
 */
package com.lorvotro.domain.entity.comment

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.reply.ReplyObject
import java.io.Serializable

/**
 * Java serialization of this object also serializes its nested objects, so each one it holds must
 * be Serializable too.
 */
data class CommentDataObject(
    val id: Long?,
    val userName: String?,
    val iconURL: String?,
    val date: String?,
    val rate: Float?,
    val comment: String?,
    val scores: List<CommentScoreObject>?,
    val reply: ReplyObject.SingleReply?,
    val listing: CommentListingObject?
) : DomainObject, Serializable
