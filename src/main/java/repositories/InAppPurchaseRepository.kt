package repositories

import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseCancelStatusObject
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseObject


interface InAppPurchaseRepository {
    fun sendPurchaseResult(purchases: List<InAppPurchaseObject.Request>): Any
    fun sendInAppPurchaseCancelStatus(developerPayload: InAppPurchaseCancelStatusObject.Request): Any
}
