/*
 * Ignores its parameter, so it may be null, and returns the repository's userDetails Single with
 * the injected transformer applied.
 */
package app.usecase2

import app.repository.DataRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils
import io.reactivex.Single
import javax.inject.Inject

class GetUserDetailsUseCase @Inject constructor(private val repository: DataRepository,
                                                private val transformer: SingleTransformerBase)
    : CryptoUtils() {
    override fun convert(param: Any?): Single<*> {
        return repository.userDetails
                .compose(transformer)
    }
}
