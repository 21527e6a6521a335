/*
 * Models the owner section of a remote ad-details payload, mapped from JSON by Gson, including
 * rating and optional counts and features.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.google.gson.annotations.SerializedName
import com.lorvotro.data.entity.model.remote.ShopFeature
import com.lorvotro.data.entity.model.remote.rate.Rate

/**
 * Gson fills id from either the "userId" or the "shopProfileId" key.
 */
data class OwnerInfo(
    @SerializedName(value = "userId", alternate = ["shopProfileId"])
    val id: Long?,
    val name: String,
    val registeredFrom: String,
    val phoneVerified: Boolean,
    val image: String?,
    val rate: Rate,
    val listingCount: Int?,
    val invoiceCount: Int?,
    val features: List<ShopFeature>?
)
