package app.injection

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject
import io.reactivex.Single
import javax.inject.Inject
import repository.ChatSession

class SendSelectedBradaVelUseCase @Inject constructor(
    private val repository: ChatSession,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * Sends the (listing id, payment request) pair unchanged; the injected transformer is composed onto the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: Any?): Single<*> =
        (repository.sendSelectedBradaVel(param as Pair<String, ZaldeFenPaymentObject.Request>) as Single<Any>).compose(transformer)
}
