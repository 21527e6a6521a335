/*
 * Checks a coupon code through the repository and returns its Single with the injected transformer
 * composed on.
 */
package app.usecase.packages

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.lormedor.coupon.LormeDorCouponObject
import repository.OnlinePackageRepository
import io.reactivex.Single
import javax.inject.Inject

class LormeDorCouponUseCase @Inject constructor(
    private val repository: OnlinePackageRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * Request must be LormeDorCouponObject.Request; any other type throws ClassCastException.
     */
    override fun convert(request: Any): Single<Any> =
        repository.checkCouponCode(request as LormeDorCouponObject.Request).compose(transformer)

    /**
     * This is the typed entry point: the compiler enforces the request type, so convert's
     * ClassCastException cannot occur through this path.
     */
    operator fun invoke(request: LormeDorCouponObject.Request) = convert(request)
}
