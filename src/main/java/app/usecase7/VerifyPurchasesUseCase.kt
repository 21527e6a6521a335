package app.usecase7

import app.repository.InAppPurchaseRepository
import app.rx.SingleTransformerBase
import app.usecase.SingleUseCase
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseResultObject
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

class VerifyPurchasesUseCase @Inject constructor(
    private val repository: InAppPurchaseRepository,
    private val transformer: SingleTransformerBase
) : SingleUseCase<Response<Unit>, List<InAppPurchaseResultObject.Request>>() {

    /**
     * An empty list fails at once with no network call, and the transformer is not applied to that
     * error.
     */
    override fun convert(param: List<InAppPurchaseResultObject.Request>): Single<Response<Unit>> {
        return if (param.isNotEmpty()) repository.sendPurchaseResult(param).compose(transformer)
        else Single.error(Throwable("No purchase verify api call because of empty list!"))
    }
}
