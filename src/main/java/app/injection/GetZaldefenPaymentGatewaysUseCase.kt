package app.injection

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.checkout.ZaldefenGatewaysRequestObject
import io.reactivex.Single
import javax.inject.Inject
import repository.ChatSession

class GetZaldefenPaymentGatewaysUseCase @Inject constructor(
    private val repository: ChatSession,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * Loads the payment gateways for the selected paid features; the injected transformer is composed onto the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: Any?): Single<*> =
        (repository.getGateways(param as ZaldefenGatewaysRequestObject) as Single<Any>).compose(transformer)
}
