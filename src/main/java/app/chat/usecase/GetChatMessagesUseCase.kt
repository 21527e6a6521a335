package app.chat.usecase

import com.lorvotro.data.repository.SmartChatRepository
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.MessageObject
import domain.ChatRepository
import io.reactivex.Observable
import javax.inject.Inject
import app.rx.ObservableTransformerBase
import usecase.ObserveUseCase

class GetChatMessagesUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: ObservableTransformerBase
) : ObserveUseCase<ChatObject, List<MessageObject>>() {

    override fun createObservable(param: ChatObject): Observable<List<MessageObject>> {
        // The cast throws ClassCastException unless the injected ChatRepository is a
        // SmartChatRepository. The transformer is applied to every emitted message list.
        return (repository as SmartChatRepository).receiveMessages(param)
                .compose(transformer)
    }
}
