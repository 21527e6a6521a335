/*
 * Relays the chat repository's XMPP log stream, widened to Observable<Any> and run through the
 * shared transformer; no input is needed, so the parameter is Unit.
 */
package app.chat.usecase2

import domain.ChatRepository
import app.rx.ObservableTransformerBase
import app.usecase.ObservableUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ObserveChatStateUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: ObservableTransformerBase
) : ObservableUseCase<Unit>() {

    override fun doObserve(param: Unit): Observable<Any> =
            (repository.monitorXmppLogs() as Observable<Any>).compose(transformer)
}
