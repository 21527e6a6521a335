package app.usecase5

import app.crypto.CryptoUtils
import app.repository.SupportRepository
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

class FetchPackagesByFilterUseCase @Inject constructor(
    val repository: SupportRepository,
    val transformer: SingleTransformerBase,
) : CryptoUtils<Map<String, Any?>, Single<Any>>() {

    /**
     * The map goes to the repository unchanged, and its type allows null values.
     */
    override fun convert(data: Map<String, Any?>): Single<Any> {
        return repository.sendFeedback(data)
            .compose(transformer)
    }
}
