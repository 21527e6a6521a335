/*
 * Fetches a form through the repository for the URL carried in RefreshFormParams and applies the
 * injected transformer to the resulting Single.
 */
package app.form

import repositories.FormRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils
import io.reactivex.Single
import javax.inject.Inject

class GetFormUseCase @Inject constructor(
        private val repository: FormRepository,
        private val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * A null url becomes an empty string, and any other param type throws ClassCastException.
     */
    override fun convert(param: Any?): Single<*> {
        // The form is fetched from the address the params carry.
        return repository.refresh((param as RefreshFormParams).url.orEmpty())
                .compose(transformer)
    }
}
