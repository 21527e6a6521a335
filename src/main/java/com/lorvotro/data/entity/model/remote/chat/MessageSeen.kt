/*
 * Records that a sender saw a room's messages at a time.
 */
package com.lorvotro.data.entity.model.remote.chat

data class MessageSeen(
    override val roomId: String,
    val time: Long,
    val sender: String,
) : ChatReceivable(roomId)
