/*
 * Supplies a Message lazily by asking the wrapped ChatMessageParser for its image form.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.chat.Message

internal class StanzaImageMessageFallbackProvider(
    private val custom: ChatMessageParser
) : () -> Message {
    override fun invoke() = custom.toImageMessage()
}
