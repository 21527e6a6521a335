package app.usecase2

import app.analytics2.DataRepository
import app.rx.SingleTransformerBase
import app.usecase.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Returns the Single from userDataSource.deleteAvatar() with the shared transformer applied. Takes
 * no parameter.
 */
class GetCurrentUserUseCase @Inject constructor(private val repository: DataRepository,
                                                private val transformer: SingleTransformerBase)
    : SingleUseCase<Unit>() {
    override fun build(param: Unit): Single<*> {
        return repository.userDataSource.deleteAvatar()
                .compose(transformer)
    }
}
