/*
 * Forwards a Pair of a string and a payment request to the chat session and composes the returned
 * Single with the transformer.
 */
package app.injection

import app.crypto.CryptoUtils
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject
import io.reactivex.Single
import javax.inject.Inject
import repository.ChatSession
import app.rx.SingleTransformerBase

class SendSelectedBradaVelUseCase @Inject constructor(
    private val repository: ChatSession,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * Erasure means the cast checks only that param is a Pair, not its element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: Any?): Single<*> {
        // The whole Pair is passed on unchanged.
        return (repository.sendSelectedBradaVel(param as Pair<String, ZaldeFenPaymentObject.Request>) as Single<*>).compose(transformer)
    }
}
