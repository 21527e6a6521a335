package app.chat.usecase

import app.rx.ObservableTransformerBase
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.MessageObject
import domain.ChatRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetChatMessagesUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: ObservableTransformerBase
) {

    /**
     * The messages that arrive in the chat; the transformer is applied to every emitted list.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(chat: ChatObject): Observable<List<MessageObject>> =
        (repository.receiveMessages(chat) as Observable<*>).compose(transformer) as Observable<List<MessageObject>>
}
