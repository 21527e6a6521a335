package app.usecase7

import app.repository.InAppPurchaseRepository
import app.rx.SingleTransformerBase
import app.usecase.SingleUseCase
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseCancelStatusObject
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

class CancelStatusUseCase @Inject constructor(
    private val repository: InAppPurchaseRepository,
    private val transformer: SingleTransformerBase
) : SingleUseCase<Response<InAppPurchaseCancelStatusObject.Response>, InAppPurchaseCancelStatusObject.Request>() {

    /**
     * The Retrofit Response is passed through, so non-success HTTP codes arrive as values rather
     * than stream errors.
     */
    override fun convert(param: InAppPurchaseCancelStatusObject.Request): Single<Response<InAppPurchaseCancelStatusObject.Response>> {
        return repository.sendInAppPurchaseCancelStatus(param).compose(transformer)
    }
}
