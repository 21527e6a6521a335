package app.usecase2

import app.analytics2.DataRepository
import app.rx.SingleTransformerBase
import app.usecase.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads more profile details for a user and request type, without a search text.
 */
class LoadMoreProfileDetailsUseCase @Inject constructor(private val repository: DataRepository,
                                                        private val transformer: SingleTransformerBase)
    : SingleUseCase<LoadMoreProfileDetailsUseCaseParam>() {
    override fun build(param: LoadMoreProfileDetailsUseCaseParam): Single<*> {
        // Only userId and type are sent, unlike the first load, which also sends a searchText.
        return repository.loadMoreProfileDetails(param.userId, param.type)
                .compose(transformer)
    }
}
