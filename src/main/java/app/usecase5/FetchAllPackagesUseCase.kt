package app.usecase5

import app.crypto.CryptoUtils
import app.repository.SupportRepository
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

class FetchAllPackagesUseCase @Inject constructor(
    val repository: SupportRepository,
    val transformer: SingleTransformerBase,
) : CryptoUtils<Unit, Single<List<Any>>>() {

    /**
     * The Unit input is ignored; each call returns a new Single from the repository, composed with
     * the injected transformer.
     */
    override fun convert(data: Unit): Single<List<Any>> {
        return repository.getFeedbackForm()
            .compose(transformer)
    }
}
