package app.injection

import com.lorvotro.data.repository.BradaVelRepositoryImpl
import com.lorvotro.domain.entity.zaldefen.ZaldeFenRequestObject
import io.reactivex.Single
import javax.inject.Inject
import repository.ChatSession
import app.rx.SingleTransformerBase
import usecase.AsyncUseCase

class GetBradaVelUseCase @Inject constructor(
    private val repository: ChatSession,
    private val transformer: SingleTransformerBase
) :
    AsyncUseCase<ZaldeFenRequestObject, BradaVelResponse>() {
    override fun convert(param: ZaldeFenRequestObject): Single<BradaVelResponse> {
        // The injected ChatSession must be a BradaVelRepositoryImpl; any other implementation
        // throws ClassCastException here, before any Single is returned.
        return (repository as BradaVelRepositoryImpl).getBradaVel(param).compose(transformer)
    }
}
