/*
 * Sends a message to a chat through the repository and yields the resulting MessageObject. The
 * repository's Single is widened to Single<*> so the injected transformer can compose it, and is
 * then cast back to Single<MessageObject>. Because generics are erased, that cast is unchecked at
 * run time. invoke forwards to buildUseCase.
 */
package app.chat.usecase

import app.domain.base.SingleUseCase
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.chat.MessageObject
import domain.ChatRepository
import io.reactivex.Single
import javax.inject.Inject

class SendMessageUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: SingleTransformerBase
) : SingleUseCase<SendMessageParams, MessageObject>() {

    /**
     * The Single emits a MessageObject for the message sent to the given chat.
     */
    @Suppress("UNCHECKED_CAST")
    override fun buildUseCase(param: SendMessageParams): Single<MessageObject> =
        (repository.sendMessage(param.message, param.chat) as Single<*>).compose(transformer) as Single<MessageObject>

    operator fun invoke(params: SendMessageParams): Single<MessageObject> = buildUseCase(params)
}
