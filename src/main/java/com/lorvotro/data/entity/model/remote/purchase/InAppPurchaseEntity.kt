/*
 * Pairs the request and response bodies for sending an in-app purchase's details and reading back
 * an order id and message.
 */
package com.lorvotro.data.entity.model.remote.purchase

class InAppPurchaseEntity {
    /**
     * Only purchaseToken, sku, orderId and itemType may be null, and itemType defaults to null
     * when the caller omits it.
     */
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
