package chat.factories

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeCheckObject
import repository.ChatSession
import io.reactivex.Single
import javax.inject.Inject

class PairRequestUseCase @Inject constructor(private val repository: ChatSession,
                                             private val transformer: SingleTransformerBase): CryptoUtils() {

    /**
     * The repository's coupon check (listing id, request) is returned with the injected
     * transformer composed onto the Single.
     */
    override fun convert(data: Any?): Single<*> {
        @Suppress("UNCHECKED_CAST") val param = data as Pair<Long, CouponCodeCheckObject.Request>
        return (repository.checkCouponCode(param) as Single<*>).compose(transformer)
    }

    operator fun invoke(param: Pair<Long, CouponCodeCheckObject.Request>): Single<*> = convert(param)
}
