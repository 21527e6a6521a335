/*
 * Deferred factory that builds the text Message from the given parser only when invoked.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.chat.Message

internal class StanzaTextMessageProvider(
    private val custom: ChatMessageParser
) : () -> Message {
    override fun invoke() = custom.toTextMessage()
}
