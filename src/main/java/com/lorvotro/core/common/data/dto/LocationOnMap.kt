/*
 * Holds latitude, longitude and an approximatePosition flag, plus baseUrl and adId, which default
 * to empty strings. Gson maps each field by its key.
 */
package com.lorvotro.core.common.data.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationOnMap(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("approximatePosition")
    val approximatePosition: Boolean,
    @SerializedName("baseUrl")
    val baseUrl: String = "",
    @SerializedName("adId")
    val adId: String = ""
) : Serializable
