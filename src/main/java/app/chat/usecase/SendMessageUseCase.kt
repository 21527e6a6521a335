package app.chat.usecase

import com.lorvotro.data.repository.SmartChatRepository
import com.lorvotro.domain.entity.chat.MessageObject
import domain.ChatRepository
import interactor.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.rx.SingleTransformerBase

class SendMessageUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: SingleTransformerBase
) : SingleUseCase<SendMessageParams, MessageObject>() {

    override fun createSingle(param: SendMessageParams): Single<MessageObject> {
        // The cast requires a SmartChatRepository. The Single emits a MessageObject for the
        // message sent to the given chat.
        return (repository as SmartChatRepository).sendMessage(param.message, param.chat)
                .compose(transformer)
    }
}
