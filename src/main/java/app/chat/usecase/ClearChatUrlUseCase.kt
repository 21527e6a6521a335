/*
 * Clears the repository's stored chat URL as a Completable passed through the injected
 * transformer.
 */
package app.chat.usecase

import app.rx.CompletableTransformerBase
import domain.ChatRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

/** Forgets the chat link kept for the next chat screen. */
class ClearChatUrlUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: CompletableTransformerBase
) : CompletableUseCase<Unit>() {

    /**
     * The Unit parameter means this use case needs no input.
     */
    override fun buildCompletable(param: Unit): Completable = repository.clearChatUrl().compose(transformer)
}
