package chat.factories

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import repository.ChatSession
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeCheckObject
import io.reactivex.Single
import javax.inject.Inject

class PairRequestUseCase @Inject constructor(private val repository: ChatSession,
                                             private val transformer: SingleTransformerBase): CryptoUtils() {

    /**
     * The repository's coupon check is returned with the injected transformer composed onto the
     * Single.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(data: Any?): Single<*> {
        val param = data as Pair<Long, CouponCodeCheckObject.Request>
        return (repository.checkCouponCode(param) as Single<Any>).compose(transformer)
    }
}
