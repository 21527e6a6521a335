/*
 * Exposes the repository's user chat id through the injected transformer.
 */
package app.chat.usecase

import app.rx.SingleTransformerBase
import domain.ChatRepository
import io.reactivex.Single
import javax.inject.Inject

/** The signed-in user's chat id. */
class GetUserChatIdUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: SingleTransformerBase
) {

    /**
     * The cast to Single<String> is not checked at run time.
     */
    fun asSingle(): Single<String> = repository.getUserChatId().compose(transformer) as Single<String>
}
