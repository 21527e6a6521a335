/*
 * Payment reply in which every field is nullable and so may be absent; modal reuses the shared
 * PaymentDetails type.
 */
package app.promotion

import com.lorvotro.core.common.domain.entity.PaymentDetails

data class ZaldeFenPaymentResponse(
    val message: String?,
    val url: String?,
    val success: Boolean?,
    val packageId: Long?,
    val token: String?,
    val type: String?,
    val modal: PaymentDetails?,
    val orderId: Long?
)
