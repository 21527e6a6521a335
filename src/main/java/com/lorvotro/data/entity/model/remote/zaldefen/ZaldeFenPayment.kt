/*
 * Models a payment as a sealed type with request and response cases; Gson annotations bind fields
 * whose JSON keys differ from the property names.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

import com.google.gson.annotations.SerializedName

import com.lorvotro.core.common.data.network.response.ContactSupport
import com.lorvotro.core.common.data.network.response.PaymentModalDetail

sealed class ZaldeFenPayment {

    data class Request(
        val zaldeFenIds: List<Int>,
        val couponCode: String,
        val bumpItemId: Int?,
        val mandatoryId: Long?,
        val callbackParam: String?,
        @SerializedName("external_service_version_code")
        var externalServicesVersionCode: Long? = null,
        @SerializedName("external_service_version_name")
        var externalServicesVersionName: String? = null,
        val gatewayName: String
    ) : ZaldeFenPayment() {
        /**
         * Transient, so Gson skips it; declared in the body, so data-class equals and copy ignore
         * it; being lateinit, it must be set before it is read.
         */
        @Transient
        lateinit var flavor: String
    }

    data class Response(
        val message: String?,
        var url: String?,
        val success: Boolean?,
        val packageId: Long?,
        val token: String?,
        val type: String?,
        @SerializedName("contact-support")
        val contactSupport: ContactSupport?,
        val modal: PaymentModalDetail?,
        val orderId: Long?
    ) : ZaldeFenPayment()


}
