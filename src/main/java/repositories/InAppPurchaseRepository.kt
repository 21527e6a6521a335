/*
 * Sends purchase results as a batch of requests and a cancel status, each answered by a Single of
 * unstated type.
 */
package repositories

import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseCancelStatusObject
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseObject
import io.reactivex.Single


interface InAppPurchaseRepository {
    fun sendPurchaseResult(purchases: List<InAppPurchaseObject.Request>): Single<*>
    fun sendInAppPurchaseCancelStatus(developerPayload: InAppPurchaseCancelStatusObject.Request): Single<*>
}
