/*
 * Unpacks a GetProfileDetailsUseCaseParam into the repository's getProfileDetails call and applies
 * the injected transformer to the resulting Single.
 */
package app.usecase2

import app.repository.DataRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils
import io.reactivex.Single
import javax.inject.Inject

class GetProfileDetailsUseCase @Inject constructor(private val repository: DataRepository,
                                                   private val transformer: SingleTransformerBase)
    : CryptoUtils() {
    override fun convert(param: Any?): Single<*> {
        // A param of any other type, or null, makes this cast throw before the repository is
        // called.
        param as GetProfileDetailsUseCaseParam
        return repository.getProfileDetails(param.userId, param.type, param.searchText)
                .compose(transformer)
    }
}
