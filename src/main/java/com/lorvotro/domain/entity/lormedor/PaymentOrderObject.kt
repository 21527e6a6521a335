/*
 * Models a payment order as a sealed pair of request and response shapes.
 */
package com.lorvotro.domain.entity.lormedor

import com.google.gson.annotations.SerializedName


import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.domain.entity.zaldefen.ContactSupportObject

sealed class PaymentOrderObject {
    /**
     * flavor and both version fields are var, so they can be set after construction; the versions
     * default to null.
     */
    data class Request(
        val couponCode: String,
        val packageId: String?,
        var flavor: String,
        val listingId: Long?,
        var externalServiceVersionCode: Long? = null,
        var externalServiceVersionName: String? = null,
        val gatewayName: String
    ) : com.lorvotro.domain.entity.lormedor.PaymentOrderObject()

    /**
     * Every field is nullable; Gson maps the JSON key contact-support to contactSupport.
     */
    data class Response(
        val message: String?,
        var url: String?,
        val success: Boolean?,
        val packageId: Long?,
        val token: String?,
        val type: String?,
        @SerializedName("contact-support") val contactSupport: ContactSupportObject?,
        val modal: PaymentDetails?,
        val orderId: Long?
    ) : com.lorvotro.domain.entity.lormedor.PaymentOrderObject()
}
