/*
 * Passes a numeric model, converted to Long, to serpRepository.category and applies the injected
 * transformer to the resulting Single.
 */
package app.belvalix

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import repositories.SerpRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAdByIdUseCase @Inject constructor(
    private val serpRepository: SerpRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(model: Any): Single<*> =
        serpRepository.category((model as Number).toLong()).compose(transformer)
}
