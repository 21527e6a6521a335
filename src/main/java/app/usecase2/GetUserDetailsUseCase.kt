package app.usecase2

import app.analytics2.DataRepository
import app.rx.SingleTransformerBase
import app.usecase.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Takes no parameter and returns repository.userDetails with the shared Single transformer.
 */
class GetUserDetailsUseCase @Inject constructor(private val repository: DataRepository,
                                                private val transformer: SingleTransformerBase)
    : SingleUseCase<Unit>() {
    override fun build(param: Unit): Single<*> {
        return repository.userDetails
                .compose(transformer)
    }
}
