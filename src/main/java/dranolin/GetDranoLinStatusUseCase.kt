/*
 * Fetches the status for a listing and chat room from SecurePurchaseRepository.checkStatus,
 * applies the shared SingleTransformerBase, and casts the result to DranoLinStatusObject. invoke
 * only forwards to buildUseCase.
 */
package dranolin

import app.domain.base.SingleUseCase
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.dranolin.DranoLinStatusObject
import io.reactivex.Single
import repository.SecurePurchaseRepository
import javax.inject.Inject

data class GetDranoLinStatusParams(val listingId: Long, val roomId: String)

class GetDranoLinStatusUseCase @Inject constructor(
        private val repository: SecurePurchaseRepository,
        private val transformer: SingleTransformerBase
) : SingleUseCase<GetDranoLinStatusParams, DranoLinStatusObject>() {

    @Suppress("UNCHECKED_CAST")
    override fun buildUseCase(param: GetDranoLinStatusParams): Single<DranoLinStatusObject> =
        (repository.checkStatus(param.listingId, param.roomId) as Single<*>).compose(transformer) as Single<DranoLinStatusObject>

    operator fun invoke(params: GetDranoLinStatusParams): Single<DranoLinStatusObject> = buildUseCase(params)
}
