/*
 * Gson model of an owner's profile: name, registration text, phone check, rating, listing and
 * invoice counts, and shop features. The id is read from either the "userId" or the
 * "shopProfileId" JSON key.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class OwnerInfo(
    @SerializedName(value = "userId", alternate = ["shopProfileId"]) val id: Long?,
    @SerializedName("name") val name: String,
    @SerializedName("registeredFrom") val registeredFrom: String,
    @SerializedName("phoneVerified") val phoneVerified: Boolean,
    @SerializedName("image") val image: String?,
    @SerializedName("rate") val rate: Rate,
    @SerializedName("listingCount") val listingCount: Int?,
    @SerializedName("invoiceCount") val invoiceCount: Int?,
    @SerializedName("features") val features: List<ShopFeature>?,
)
