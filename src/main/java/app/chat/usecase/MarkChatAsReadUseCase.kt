/*
 * Sends a chat and its last message id, taken from MarkChatAsReadParams, to the repository's
 * markChatAsRead, composed with the injected transformer. Calling invoke and calling
 * buildCompletable produce the same Completable, because invoke only forwards.
 */
package app.chat.usecase

import app.rx.CompletableTransformerBase
import domain.ChatRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class MarkChatAsReadUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: CompletableTransformerBase
) : CompletableUseCase<MarkChatAsReadParams>() {

    /**
     * Marks the chat read up to the given message.
     */
    override fun buildCompletable(param: MarkChatAsReadParams): Completable =
        repository.markChatAsRead(param.chat, param.lastMessageId).compose(transformer)

    operator fun invoke(params: MarkChatAsReadParams): Completable = buildCompletable(params)
}
