/*
 * Carries the body of a promotion payment request: the chosen ids, a coupon code and optional
 * bump, mandatory and callback values. flavor is marked @Transient, so Gson leaves it out of the
 * serialized JSON.
 */
package app.listing.data

import com.google.gson.annotations.SerializedName

data class ZaldeFenPaymentRequestData(
    @SerializedName("zaldeFenIds") private val zaldeFenIds: List<Int>,
    @SerializedName("couponCode") private val couponCode: String,
    @SerializedName("bumpItemId") private val bumpItemId: Int?,
    @SerializedName("mandatoryId") private val mandatoryId: Long?,
    @SerializedName("callbackParam") private val callbackParam: String?,
    @SerializedName("external_service_version_code") private val externalServicesVersionCode: Long? = null,
    @SerializedName("external_service_version_name") private val externalServicesVersionName: String? = null,
    @Transient val flavor: String,
)
