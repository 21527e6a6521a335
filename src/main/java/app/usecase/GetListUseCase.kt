/*
 * Fetches option-source attributes by passing the list unchanged to the repository and applying
 * the injected transformer.
 */
package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class GetListUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(param: Any?): Single<*> {
        // The cast checks only that param is a List, not its elements.
        @Suppress("UNCHECKED_CAST")
        param as List<Any>
        return repository.optionSourceAttributes(param).compose(transformer)
    }
}
