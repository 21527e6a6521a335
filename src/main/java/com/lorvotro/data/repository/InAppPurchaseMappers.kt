package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.purchase.InAppPurchaseCancelStatusEntity
import com.lorvotro.data.entity.model.remote.purchase.InAppPurchaseEntity
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseCancelStatusObject
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseObject

/** The server's answer to a purchase verification, field by field. */
object PurchaseResultMapper : (InAppPurchaseEntity.Response) -> InAppPurchaseObject.Response {
    override fun invoke(response: InAppPurchaseEntity.Response) =
        InAppPurchaseObject.Response(response.message, response.orderId)
}

/** The server's answer to a cancel status: only the order id. */
object CancelStatusMapper : (InAppPurchaseCancelStatusEntity.Response) -> InAppPurchaseCancelStatusObject.Response {
    override fun invoke(response: InAppPurchaseCancelStatusEntity.Response) =
        InAppPurchaseCancelStatusObject.Response(response.orderId)
}
