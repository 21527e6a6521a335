/*
 * Address data mapped by Gson; its three nullable fields read the JSON keys address, plaque and
 * postalCode.
 */
package com.lorvotro.data.entity.model.remote

import com.google.gson.annotations.SerializedName

@Deprecated(
    message = "This class is deprecated and will be removed in the future. " +
            "Use com.lorvotro.core.common.domain.entity.CompactAddress instead.",
    replaceWith = ReplaceWith("CompactAddress", "com.lorvotro.core.common.domain.entity.CompactAddress")
)
/**
 * Fields are var, so parsed values may be changed later.
 */
data class CompactAddress(
    @SerializedName("address") var address: String?,
    @SerializedName("plaque") var plaque: String?,
    @SerializedName("postalCode") var postalCode: String?
)
