/*
 * Supplies a Message lazily through the wrapped parser's toTextMessage conversion on each
 * invocation.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.chat.Message

internal class StanzaTextMessageFallbackProvider(
    private val custom: ChatMessageParser
) : () -> Message {
    override fun invoke() = custom.toTextMessage()
}
