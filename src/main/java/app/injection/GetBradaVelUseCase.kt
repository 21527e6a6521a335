package app.injection

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.zaldefen.ZaldeFenRequestObject
import io.reactivex.Single
import javax.inject.Inject
import repository.ChatSession

class GetBradaVelUseCase @Inject constructor(
    private val repository: ChatSession,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * Loads the paid features for the request's path and action through the session repository; the injected transformer is composed onto the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: Any?): Single<*> =
        (repository.getBradaVel(param as ZaldeFenRequestObject) as Single<Any>).compose(transformer)
}
