/*
 * convert ignores its argument and returns the repository's getFeedbackForm Single, composed with
 * the injected transformer, as this CryptoUtils subclass's result.
 */
package app.usecase5

import app.crypto.CryptoUtils
import repositories.SupportRepository
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

class FetchAllPackagesUseCase @Inject constructor(
    val repository: SupportRepository,
    val transformer: SingleTransformerBase,
) : CryptoUtils() {

    override fun convert(data: Any?): Single<*> {
        return repository.getFeedbackForm()
            .compose(transformer)
    }
}
