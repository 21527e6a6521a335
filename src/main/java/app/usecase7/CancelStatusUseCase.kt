package app.usecase7

import repositories.InAppPurchaseRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseCancelStatusObject
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class CancelStatusUseCase @Inject constructor(
    private val repository: InAppPurchaseRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * The Retrofit Response is passed through, so non-success HTTP codes arrive as values rather
     * than stream errors.
     */
    override fun convert(param: Any?): Single<Response<InAppPurchaseCancelStatusObject.Response>> {
        param as InAppPurchaseCancelStatusObject.Request
        return repository.sendInAppPurchaseCancelStatus(param).compose(transformer) as Single<Response<InAppPurchaseCancelStatusObject.Response>>
    }
}
