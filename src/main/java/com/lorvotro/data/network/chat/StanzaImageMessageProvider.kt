/*
 * Deferred factory that builds the image Message from the given parser only when invoked.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.chat.Message

internal class StanzaImageMessageProvider(
    private val custom: ChatMessageParser
) : () -> Message {
    override fun invoke() = custom.toImageMessage()
}
