package inapppurchase

import com.lorvotro.data.entity.model.remote.purchase.InAppPurchaseCancelStatusEntity
import com.lorvotro.data.entity.model.remote.purchase.InAppPurchaseEntity
import io.reactivex.Single

/**
 * The in-app purchase source the repository is given: sends verified purchases and a cancelled
 * purchase's developer payload to the server.
 */
interface InAppPurchaseDataSource {
    fun sendPurchaseResult(purchases: List<InAppPurchaseEntity.Request>): Single<InAppPurchaseEntity.Response>

    fun sendInAppPurchaseCancelStatus(request: InAppPurchaseCancelStatusEntity.Request): Single<InAppPurchaseCancelStatusEntity.Response>
}
