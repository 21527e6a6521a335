package chat

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.ChatRepository
import io.reactivex.Single
import javax.inject.Inject

class GetBlockReasonsUseCase @Inject constructor(
    private val repository: ChatRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * The input is ignored; each call asks the repository for the reasons again.
     */
    override fun convert(param: Any?): Single<*> =
        repository.getBlockReasons().compose(transformer)
}
