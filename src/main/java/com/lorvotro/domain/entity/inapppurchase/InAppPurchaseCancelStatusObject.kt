/*
 * Nests a Request carrying a developer payload and a Response whose order id may be null.
 */
package com.lorvotro.domain.entity.inapppurchase

class InAppPurchaseCancelStatusObject {
    data class Request(
        val developerPayload: String
    )

    data class Response(
        val orderId: String?
    )
}
