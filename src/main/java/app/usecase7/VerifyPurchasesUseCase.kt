/*
 * Sends purchase requests to the repository and returns its response as a Single composed with the
 * injected transformer; convert's untyped input is cast to the request list.
 */
package app.usecase7

import repositories.InAppPurchaseRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseObject
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class VerifyPurchasesUseCase @Inject constructor(
    private val repository: InAppPurchaseRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(param: Any?): Single<Response<Unit>> {
        param as List<InAppPurchaseObject.Request>
        // An empty list never reaches the repository; the Single fails at once instead.
        return if (param.isNotEmpty()) repository.sendPurchaseResult(param).compose(transformer) as Single<Response<Unit>>
        else Single.error(Throwable("No purchase verify api call because of empty list!"))
    }
}
