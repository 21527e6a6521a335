package app.injection

import com.lorvotro.data.repository.BradaVelRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject
import repository.ChatSession
import app.rx.SingleTransformerBase
import usecase.AsyncUseCase

class SendSelectedBradaVelUseCase @Inject constructor(
    private val repository: ChatSession,
    private val transformer: SingleTransformerBase
) :
    AsyncUseCase<Pair<String, ZaldeFenPaymentsRequestObject>, ZaldeFenPaymentsResponse>() {
    override fun convert(param: Pair<String, ZaldeFenPaymentsRequestObject>): Single<ZaldeFenPaymentsResponse> {
        // The whole Pair is passed on unchanged; the cast fails with ClassCastException for any
        // ChatSession that is not a BradaVelRepositoryImpl.
        return (repository as BradaVelRepositoryImpl).sendSelectedBradaVel(param).compose(transformer)
    }
}
