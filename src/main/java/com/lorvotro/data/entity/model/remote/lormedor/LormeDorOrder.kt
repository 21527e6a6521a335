/*
 * Models both sides of an order call as Gson-mapped classes under one sealed parent, so a when
 * over LormeDorOrder must handle both Request and Response. Fields without SerializedName use
 * their property names as JSON keys.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.network.response.ContactSupport
import com.lorvotro.core.common.data.network.response.PaymentModalDetail

sealed class LormeDorOrder {
    /**
     * The two version fields are var and default to null, so they can be left out at construction
     * and set afterward.
     */
    data class Request(
        val couponCode: String,
        val packageId: String?,
        val flavor: String,
        val listingId: Long?,
        @SerializedName("external_service_version_code")
        var externalServicesVersionCode: Long? = null,
        @SerializedName("external_service_version_name")
        var externalServicesVersionName: String? = null,
        val gatewayName: String
    ) : LormeDorOrder()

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
    ) : LormeDorOrder()
}
