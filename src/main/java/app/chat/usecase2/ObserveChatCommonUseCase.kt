/*
 * Exposes the common chat repository's chat-enabled stream through the shared observable
 * transformer; it needs no input, so callers pass Unit as the parameter.
 */
package app.chat.usecase2

import app.repository.ChatCommonRepository
import app.rx.ObservableTransformerBase
import app.usecase.ObservableUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ObserveChatCommonUseCase @Inject constructor(
        private val chatCommonRepository: ChatCommonRepository,
        private val transformer: ObservableTransformerBase
) : ObservableUseCase<Unit>() {

    override fun doObserve(param: Unit): Observable<Any> =
            chatCommonRepository.chatEnabled().compose(transformer)
}
