/*
 * Observes unread-message updates from the chat repository, widened to Observable<Any> and passed
 * through the shared transformer; the Unit parameter carries no data.
 */
package app.chat.usecase2

import domain.ChatRepository
import app.rx.ObservableTransformerBase
import app.usecase.ObservableUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ObserveChatListUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: ObservableTransformerBase
) : ObservableUseCase<Unit>() {

    override fun doObserve(param: Unit): Observable<Any> =
            (repository.monitorUnreadMessages() as Observable<Any>).compose(transformer)
}
