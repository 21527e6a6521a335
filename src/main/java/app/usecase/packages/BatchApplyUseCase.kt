/*
 * Sends a batch-apply request through the repository and passes the resulting Single through the
 * injected transformer.
 */
package app.usecase.packages

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.lormedor.batchapply.BatchApplyRequestObject
import repository.OnlinePackageRepository
import io.reactivex.Single
import javax.inject.Inject

class BatchApplyUseCase @Inject constructor(private val repository: OnlinePackageRepository, private val
transformer: SingleTransformerBase) : CryptoUtils() {
    override fun convert(request: Any): Single<Any> {
        // The request must be a Pair of a String and a BatchApplyRequestObject; any other shape,
        // or a null in either slot, throws when cast.
        request as Pair<*, *>
        return repository.batchApply(request.first as String, request.second as BatchApplyRequestObject)
            .compose(transformer)
    }
}
