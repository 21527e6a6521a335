/*
 * Sealed hierarchy pairing an order Request with its Response, so a when over LormeDorOrderObject
 * can cover both.
 */
package com.lorvotro.domain.entity.lormedor

import com.google.gson.annotations.SerializedName
import com.lorvotro.domain.entity.zaldefen.ContactSupportObject

sealed class LormeDorOrderObject {

    /**
     * Version fields default to null and, like flavor, are var so they can be set after
     * construction.
     */
    data class Request(
        val couponCode: String,
        val packageId: String?,
        var flavor: String,
        val listingId: Long?,
        var externalServiceVersionCode: Long? = null,
        var externalServiceVersionName: String? = null,
        val gatewayName: String
    ) : LormeDorOrderObject()

    /**
     * Every field is nullable, so any may be missing; Gson maps the JSON key contact-support to
     * contactSupport.
     */
    data class Response(
        val message: String?,
        var url: String?,
        val success: Boolean?,
        val packageId: Long?,
        val token: String?,
        val type: String?,
        @SerializedName("contact-support")
        val contactSupport: ContactSupportObject?,
        val orderId : Long?
    ) : LormeDorOrderObject()
}
