/*
 * Fetches payment-modal details for an order ID and returns them as a typed Single, with the
 * injected transformer composed on.
 */
package app.usecase.packages

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.lormedor.PaymentModalDetailResponseObject
import repository.OnlinePackageRepository
import io.reactivex.Single
import javax.inject.Inject

class PackageStatusUseCase @Inject constructor(
    private val repository: OnlinePackageRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * The cast to Single<PaymentModalDetailResponseObject> is not checked at runtime, so an
     * element of another type fails only where a subscriber uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(request: Any): Single<PaymentModalDetailResponseObject> =
        repository.getPaymentModalDetail(request as String).compose(transformer) as Single<PaymentModalDetailResponseObject>

    /** The same call, under the names the screens call it by. */
    operator fun invoke(orderId: String) = convert(orderId)

    fun consume(orderId: String) = convert(orderId)
}
