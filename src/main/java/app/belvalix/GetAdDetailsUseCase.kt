/*
 * Converts the numeric model to Long, passes it to serpRepository.serpType and composes the
 * returned Single with the injected transformer.
 */
package app.belvalix

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import repositories.SerpRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAdDetailsUseCase @Inject constructor(
    private val serpRepository: SerpRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(model: Any): Single<*> {
        return serpRepository.serpType((model as Number).toLong()).compose(transformer)
    }

}
