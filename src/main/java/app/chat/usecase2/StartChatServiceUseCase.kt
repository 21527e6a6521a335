/*
 * Wraps the common chat repository's startChatService call as a Completable use case with the
 * shared transformer; it takes no input, and StopChatServiceUseCase calls stopChatService on the
 * same repository type.
 */
package app.chat.usecase2

import app.repository.ChatCommonRepository
import app.rx.CompletableTransformerBase
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class StartChatServiceUseCase @Inject constructor(
        private val chatCommonRepository: ChatCommonRepository,
        private val transformer: CompletableTransformerBase
) : CompletableUseCase<Unit>() {

    override fun buildCompletable(param: Unit): Completable =
            chatCommonRepository.startChatService().compose(transformer)
}
