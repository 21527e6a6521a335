package app.injection

import com.lorvotro.data.repository.BradaVelRepositoryImpl
import com.lorvotro.domain.entity.checkout.ZaldefenGatewaysRequestObject
import io.reactivex.Single
import javax.inject.Inject
import repository.ChatSession
import app.rx.SingleTransformerBase
import usecase.AsyncUseCase

class GetZaldefenPaymentGatewaysUseCase @Inject constructor(
    private val repository: ChatSession,
    private val transformer: SingleTransformerBase
) :
    AsyncUseCase<ZaldefenGatewaysRequestObject, PaymentGatewaysResponse>() {
    override fun convert(param: ZaldefenGatewaysRequestObject): Single<PaymentGatewaysResponse> {
        // This cast throws ClassCastException unless the injected ChatSession is a
        // BradaVelRepositoryImpl; the injected transformer is then composed onto the result.
        return (repository as BradaVelRepositoryImpl).getGateways(param).compose(transformer)
    }
}
