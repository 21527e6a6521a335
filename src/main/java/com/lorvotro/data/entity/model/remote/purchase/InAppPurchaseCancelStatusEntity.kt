/*
 * Pairs the request and response bodies for cancelling an in-app purchase.
 */
package com.lorvotro.data.entity.model.remote.purchase

class InAppPurchaseCancelStatusEntity {
    data class Request(
        val developerPayload: String
    )

    data class Response(
        val orderId: String,
    )
}
