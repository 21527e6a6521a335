package app.chat.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.ChatRepository
import io.reactivex.Single
import javax.inject.Inject

class GetChatDetailsUseCase @Inject constructor(
    private val repository: ChatRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * param is the listing id with the last viewed message id; the first details emitted are
     * the answer.
     */
    override fun convert(param: Any?): Single<*> {
        val (listingId, lastMessage) = param as Pair<*, *>
        return repository.getChatDetails(listingId as Long, lastMessage as String).firstOrError()
            .compose(transformer)
    }

    operator fun invoke(param: Pair<Long, String>): Single<*> = convert(param)
}
