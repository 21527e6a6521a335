/*
 * Fetches gateways for a request object from the repository and composes the injected transformer
 * onto the result.
 */
package app.usecase.packages

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.checkout.LormeDorGatewaysRequestObject
import repository.OnlinePackageRepository
import io.reactivex.Single
import javax.inject.Inject

class LormeDorGatewaysUseCase @Inject constructor(
    private val repository: OnlinePackageRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * Request must be an LormeDorGatewaysRequestObject; any other type throws
     * ClassCastException.
     */
    override fun convert(request: Any): Single<Any> =
        repository.getGateways(request as LormeDorGatewaysRequestObject).compose(transformer)

    /**
     * Lets callers write useCase(request) with a typed argument; it forwards straight to convert.
     */
    operator fun invoke(request: LormeDorGatewaysRequestObject) = convert(request)
}
