/*
 * Loads a chat's history from the repository through the injected transformer.
 */
package app.chat.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import chatusecase.LoadChatHistoryParams
import domain.ChatRepository
import io.reactivex.Single
import javax.inject.Inject

class LoadChatHistoryUseCase @Inject constructor(
    private val repository: ChatRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(param: Any?): Single<*> {
        // The cast throws if the param is null or of any other type.
        val params = param as LoadChatHistoryParams
        // The chat and lastId from the params go unchanged to the repository.
        return (repository.loadChatHistory(params.chat, params.lastId) as Single<*>).compose(transformer)
    }

    /**
     * invoke gives callers a typed entry to convert.
     */
    operator fun invoke(params: LoadChatHistoryParams): Single<*> = convert(params)
}
