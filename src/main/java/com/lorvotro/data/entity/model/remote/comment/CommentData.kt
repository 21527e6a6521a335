/*
 * Models one comment with author, icon, date, Float rate, text, titled scores, an optional single
 * reply and listing; every field may be null.
 */
package com.lorvotro.data.entity.model.remote.comment

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.reply.Reply

data class CommentData(
    val id: Long?,
    val userName: String?,
    val iconURL: String?,
    val date: String?,
    val rate: Float?,
    val comment: String?,
    val scores: List<CommentScore>?,
    val reply: Reply.SingleReply?,
    val listing: CommentListing?
) : GenericType
