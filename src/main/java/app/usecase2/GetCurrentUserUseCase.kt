/*
 * Ignores its parameter and returns the user data source's deleteAvatar Single, passed through the
 * injected SingleTransformerBase.
 */
package app.usecase2

import app.repository.DataRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils
import io.reactivex.Single
import javax.inject.Inject

class GetCurrentUserUseCase @Inject constructor(private val repository: DataRepository,
                                                private val transformer: SingleTransformerBase)
    : CryptoUtils() {
    override fun convert(param: Any?): Single<*> {
        return repository.userDataSource.deleteAvatar()
                .compose(transformer)
    }
}
