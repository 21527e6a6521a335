package app.usecase7

import repositories.InAppPurchaseRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseCancelStatusObject
import io.reactivex.Single
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class CancelStatusUseCase @Inject constructor(
    private val repository: InAppPurchaseRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * The repository gives the server's answer mapped to the domain object; an HTTP failure arrives
     * as a stream error.
     */
    override fun convert(param: Any?): Single<InAppPurchaseCancelStatusObject.Response> {
        param as InAppPurchaseCancelStatusObject.Request
        return repository.sendInAppPurchaseCancelStatus(param).compose(transformer) as Single<InAppPurchaseCancelStatusObject.Response>
    }

    operator fun invoke(request: InAppPurchaseCancelStatusObject.Request) = convert(request)
}
