/*
 * Turns domain purchase requests into remote request entities, sends them through the in-app
 * purchase data source and maps each reply through a Function1Adapter wrapping the matching
 * mapper.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.purchase.InAppPurchaseCancelStatusEntity
import com.lorvotro.data.entity.model.remote.purchase.InAppPurchaseEntity
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseCancelStatusObject
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseObject
import inapppurchase.InAppPurchaseDataSource
import javax.inject.Inject
import repositories.InAppPurchaseRepository

class InAppPurchaseRepositoryImpl @Inject constructor(
    private val dataSource: InAppPurchaseDataSource
) : InAppPurchaseRepository {

    override fun sendPurchaseResult(purchases: List<InAppPurchaseObject.Request>) =
        dataSource.sendPurchaseResult(purchases.map {
            // Arguments are positional, so their order must follow the Request constructor;
            // swapping two fields of the same type would still compile and send wrong values.
            InAppPurchaseEntity.Request(
                it.purchaseToken, it.sku, it.orderId, it.developerPayload, it.originalJson,
                it.packageName, it.purchaseState, it.purchaseTime, it.signature, it.itemType
            )
        }).map(
            Function1Adapter(PurchaseResultMapper, 3))

    /**
     * Only the developer payload is carried into the cancel-status request.
     */
    override fun sendInAppPurchaseCancelStatus(developerPayload: InAppPurchaseCancelStatusObject.Request) =
        dataSource.sendInAppPurchaseCancelStatus(InAppPurchaseCancelStatusEntity.Request(developerPayload.developerPayload)).map(
            Function1Adapter(CancelStatusMapper, 2))
}
