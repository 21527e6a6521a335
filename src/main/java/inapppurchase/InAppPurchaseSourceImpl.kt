/*
 * Data source for in-app purchases that forwards purchase results and cancel statuses to
 * InAppPurchaseDataService. It returns whatever the service returns.
 */
package inapppurchase

import com.lorvotro.data.entity.model.remote.purchase.InAppPurchaseCancelStatusEntity
import com.lorvotro.data.entity.model.remote.purchase.InAppPurchaseEntity
import com.lorvotro.data.network.InAppPurchaseDataService

import javax.inject.Inject

/**
 * Sends both requests straight to the service.
 */
class InAppPurchaseSourceImpl @Inject
constructor(val service: InAppPurchaseDataService) : InAppPurchaseDataSource {
    // The list is passed on as given, so an empty list is not checked or filtered here.
    override fun sendPurchaseResult(purchases: List<InAppPurchaseEntity.Request>) =
        service.sendZaldeFenPurchaseResult(purchases)

    override fun sendInAppPurchaseCancelStatus(request: InAppPurchaseCancelStatusEntity.Request) =
        service.sendInAppPurchaseCancelStatus(request)
}
