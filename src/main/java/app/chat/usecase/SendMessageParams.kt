/*
 * Bundles the message and target chat for SendMessageUseCase; toString labels them Params.
 */
package app.chat.usecase

import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.MessageObject

data class SendMessageParams(
        val message: MessageObject,
        val chat: ChatObject
) {
    override fun toString(): String = "Params(message=$message, chat=$chat)"
}
