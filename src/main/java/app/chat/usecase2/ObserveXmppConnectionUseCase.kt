/*
 * Relays the XMPP connection stream from the common chat repository through the shared observable
 * transformer; it needs no input, so the parameter is Unit.
 */
package app.chat.usecase2

import app.repository.ChatCommonRepository
import app.rx.ObservableTransformerBase
import app.usecase.ObservableUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ObserveXmppConnectionUseCase @Inject constructor(
        private val repository: ChatCommonRepository,
        private val transformer: ObservableTransformerBase
) : ObservableUseCase<Unit>() {

    override fun doObserve(param: Unit): Observable<Any> =
            repository.observeXmppConnection().compose(transformer)
}
