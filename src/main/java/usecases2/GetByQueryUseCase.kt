/*
 * Use case that passes a String to the repository's loadMore and returns the resulting Single with
 * the injected transformer composed on each time convert is called.
 */
package usecases2

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import repository.ListingRepository
import io.reactivex.Single
import javax.inject.Inject

class GetByQueryUseCase @Inject constructor(
    private val repository: ListingRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(input: Any?): Single<*> {
        // input must be a non-null String, or the cast
        // throws.
        input as String
        return repository.loadMore(input).compose(transformer)
    }
}
