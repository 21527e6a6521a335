/*
 * Maps a message list to its size, giving 0 for an empty list.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.chat.Message

private object MessageCountMapper : (List<Message>) -> Int {
    override fun invoke(messages: List<Message>) = messages.size
}
