/*
 * Fetches payment gateways from the chat session for a ZaldefenGatewaysRequestObject and composes
 * the resulting Single with the injected transformer.
 */
package app.injection

import app.crypto.CryptoUtils
import com.lorvotro.domain.entity.checkout.ZaldefenGatewaysRequestObject
import io.reactivex.Single
import javax.inject.Inject
import repository.ChatSession
import app.rx.SingleTransformerBase

class GetZaldefenPaymentGatewaysUseCase @Inject constructor(
    val repository: ChatSession,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(param: Any?): Single<*> {
        // The session's answer is a Single of the mapped response.
        return (repository.getGateways(param as ZaldefenGatewaysRequestObject) as Single<*>).compose(transformer)
    }

    /**
     * Typed entry point, so callers write useCase(request) instead of passing Any? to convert.
     */
    operator fun invoke(request: ZaldefenGatewaysRequestObject) = convert(request)
}
