/*
 * Submits a payment order request to the repository and returns its Single after composing the
 * injected transformer.
 */
package app.usecase.packages

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.lormedor.PaymentOrderObject
import repository.OnlinePackageRepository
import io.reactivex.Single
import javax.inject.Inject

class PaymentOrderUseCase @Inject constructor(
    private val repository: OnlinePackageRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(request: Any): Single<Any> =
        repository.submitLormeDorOrder(request as PaymentOrderObject.Request).compose(transformer)

    /**
     * This typed shortcut to convert rejects a wrong request type at compile time rather than at
     * the cast.
     */
    operator fun invoke(request: PaymentOrderObject.Request) = convert(request)
}
