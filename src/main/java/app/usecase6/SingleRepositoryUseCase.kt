package app.usecase6

import app.crypto.CryptoUtils
import app.repository.DataRepository
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

class SingleRepositoryUseCase @Inject constructor(private val repository: DataRepository, private val transformer: SingleTransformerBase) : CryptoUtils<Unit, FlowableRepositoryResponse>() {

    override fun convert(param: Unit): Single<FlowableRepositoryResponse> {
        // The repository Single reaches callers only through the injected transformer. The Unit
        // param is ignored.
        return repository.getSingleRepository().compose(transformer)
    }
}
