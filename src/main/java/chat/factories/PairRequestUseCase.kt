package chat.factories

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import repository.ChatSession
import io.reactivex.Single
import javax.inject.Inject

class PairRequestUseCase @Inject constructor(private val repository: ChatSession,
                                             private val transformer: SingleTransformerBase): CryptoUtils() {

    /**
     * The repository's coupon check is returned with the injected transformer composed onto the
     * Single.
     */
    override fun convert(data: Any?): Single<Boolean> {
        @Suppress("UNCHECKED_CAST") val param = data as Pair<String, String>
        return repository.checkCouponCode(param).compose(transformer)
    }
}
