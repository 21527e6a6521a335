package chat.factories

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import repository.ChatSession
import io.reactivex.Single
import javax.inject.Inject

class PairRequestUseCase @Inject constructor(private val repository: ChatSession,
                                             private val transformer: SingleTransformerBase): CryptoUtils<Pair<String, String>,Boolean>() {

    /**
     * The repository's coupon check is returned with the injected transformer composed onto the
     * Single.
     */
    override fun convert(param: Pair<String, String>): Single<Boolean> {
        return repository.checkCouponCode(param).compose(transformer)
    }
}
