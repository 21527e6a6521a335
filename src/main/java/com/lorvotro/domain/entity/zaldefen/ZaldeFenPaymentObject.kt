/*
 * Groups one payment's outgoing and returned data into a sealed type with exactly two cases, so a
 * when over it needs only two branches; Response.map converts a reply into
 * PaymentOrderObject.Response.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.domain.entity.lormedor.PaymentOrderObject

sealed class ZaldeFenPaymentObject {
    /**
     * The var fields can be changed after construction, and vat and totalPrice default to 0.0 but
     * still accept null.
     */
    data class Request(
        val listingId: Long?,
        val zaldeFenIds: List<Int>,
        var couponCode: String,
        val bumpItemId: Int?,
        val bumpType: String?,
        val mandatoryId: Long?,
        val callbackParam: String?,
        var externalServiceVersionCode: Long? = null,
        var externalServiceVersionName: String? = null,
        var flavor: String,
        var type: String,
        var vat: Double? = 0.0,
        var totalPrice: Double? = 0.0,
        var gatewayName: String? = null
    ) : ZaldeFenPaymentObject()

    data class Response(
        val message: String?,
        val url: String?,
        val success: Boolean?,
        val packageId: Long?,
        val token: String?,
        val type: String?,
        val contactSupport: ContactSupportObject?,
        val modal: PaymentDetails?,
        val orderId: Long?
    ) : ZaldeFenPaymentObject() {

        companion object {
            /**
             * Arguments are passed by position, so PaymentOrderObject.Response must declare its
             * nine parameters in this same order.
             */
            fun Response.map() = PaymentOrderObject.Response(
                message, url, success, packageId, token, type, contactSupport, modal, orderId
            )
        }
    }
}
