/*
 * Passes a Long id to FilterRepository.category and returns the resulting Single after the
 * injected transformer.
 */
package app.usecase.page

import app.crypto.CryptoUtils
import repositories.FilterRepository
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

class PageSingleUseCase @Inject constructor(
    private val repository: FilterRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(params: Any?): Single<out Any> {
        // Throws if params is null or not a Long.
        val addressId = params as Long
        return repository
            .category(addressId)
            .compose(transformer)
    }

}
