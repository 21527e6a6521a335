/*
 * Unpacks a LoadMoreProfileDetailsUseCaseParam into the repository's loadMoreProfileDetails call
 * and applies the injected transformer to the resulting Single.
 */
package app.usecase2

import app.repository.DataRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils
import io.reactivex.Single
import javax.inject.Inject

class LoadMoreProfileDetailsUseCase @Inject constructor(private val repository: DataRepository,
                                                        private val transformer: SingleTransformerBase)
    : CryptoUtils() {
    override fun convert(param: Any?): Single<*> {
        // A param of any other type, or null, makes this cast throw before the repository is
        // called.
        param as LoadMoreProfileDetailsUseCaseParam
        return repository.loadMoreProfileDetails(param.userId, param.type)
                .compose(transformer)
    }
}
