/*
 * convert casts its argument to a String-keyed map and returns the repository's sendFeedback
 * Single, composed with the injected transformer. A null or non-map argument fails at the cast.
 */
package app.usecase5

import app.crypto.CryptoUtils
import repositories.SupportRepository
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class FetchPackagesByFilterUseCase @Inject constructor(
    val repository: SupportRepository,
    val transformer: SingleTransformerBase,
) : CryptoUtils() {

    override fun convert(data: Any?): Single<*> {
        return repository.sendFeedback(data as Map<String, Any?>)
            .compose(transformer)
    }
}
