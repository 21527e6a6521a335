package app.usecase2

import app.analytics2.DataRepository
import app.rx.SingleTransformerBase
import app.usecase.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads the profile details for a user, request type and optional search text.
 */
class GetProfileDetailsUseCase @Inject constructor(private val repository: DataRepository,
                                                   private val transformer: SingleTransformerBase)
    : SingleUseCase<GetProfileDetailsUseCaseParam>() {
    override fun build(param: GetProfileDetailsUseCaseParam): Single<*> {
        // All three param fields are passed through unchanged, including a null searchText.
        return repository.getProfileDetails(param.userId, param.type, param.searchText)
                .compose(transformer)
    }
}
