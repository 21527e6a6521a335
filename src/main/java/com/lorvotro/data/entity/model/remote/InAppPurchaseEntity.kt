/*
 * Pairs a request of three nullable purchase fields with a response holding one nullable message.
 */
package com.lorvotro.data.entity.model.remote

class InAppPurchaseEntity {

    data class Request(
        val purchaseToken: String?,
        val sku: String?,
        val orderId: String?
    )

    data class Response(val message: String?)
}
