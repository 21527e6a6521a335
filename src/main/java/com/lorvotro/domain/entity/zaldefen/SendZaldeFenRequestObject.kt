/*
 * Pairs a non-null ad id with a payment request to send.
 */
package com.lorvotro.domain.entity.zaldefen

data class SendZaldeFenRequestObject(
    val adId: Long,
    val request: ZaldeFenPaymentObject.Request
)
