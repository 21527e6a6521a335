package app.chat.usecase

import app.rx.ObservableTransformerBase
import com.lorvotro.domain.entity.chat.ChatObject
import domain.ChatRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetChatMessagesUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: ObservableTransformerBase
) {

    /**
     * What arrives in the chat, one at a time: a MessageObject or a MessageSeenObject (the repository maps each
     * receivable); the transformer is applied to the stream.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(chat: ChatObject): Observable<Any> =
        (repository.receiveMessages(chat) as Observable<*>).compose(transformer) as Observable<Any>
}
