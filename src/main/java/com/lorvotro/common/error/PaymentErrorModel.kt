package com.lorvotro.common.error

/**
 * orderId is nullable, so a payment error may carry no order.
 */
data class PaymentErrorModel(
    val error: Error,
    val orderId: String?
)
