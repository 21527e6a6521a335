/*
 * Holds a receipt's total price as a mutable Double, compared by value.
 */
package com.lorvotro.domain.entity.zaldefen

data class PaymentReceiptObject(
    var totalPrice: Double
)
