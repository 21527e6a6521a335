/*
 * Nests a Request with one purchase's token, sku, order id, payload, raw JSON, state, time and
 * signature, and a Response with a nullable message and order id.
 */
package com.lorvotro.domain.entity.inapppurchase

class InAppPurchaseObject {
    data class Request(
        val purchaseToken: String?,
        val sku: String?,
        val orderId: String?,
        val developerPayload: String,
        val originalJson: String,
        val packageName: String,
        val purchaseState: Int,
        val purchaseTime: Long,
        val signature: String,
        val itemType: String? = null
    )

    data class Response(
        val message: String?,
        val orderId: String?
    )
}
