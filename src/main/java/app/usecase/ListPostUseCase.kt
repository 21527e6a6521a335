/*
 * Loads virtual attributes for a list of ids through the repository and applies the injected
 * transformer to the Single returned.
 */
package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class ListPostUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * The list is passed to getVirtualAttributes unchanged.
     */
    override fun convert(param: Any?): Single<*> {
        // Erasure means only List is checked; non-Long elements pass this cast.
        @Suppress("UNCHECKED_CAST")
        param as List<Long>
        return repository.getVirtualAttributes(param).compose(transformer)
    }
}
