package result

import entity.Purchase
import purchase.PurchaseEntity

/** Maps the billing library's purchase to the app's PurchaseEntity; the library reports no item type. */
object PurchaseMapper {
    fun toResult(purchase: Purchase): PurchaseResult = with(purchase) {
        PurchaseResult(
            PurchaseEntity(
                developerPayload = payload,
                orderId = orderId,
                originalJson = originalJson,
                packageName = packageName,
                purchaseState = purchaseState,
                purchaseTime = purchaseTime,
                signature = dataSignature,
                sku = productId,
                token = purchaseToken,
                itemType = null
            )
        )
    }
}
