/*
 * Gives a listing's location as region, city and optional neighbourhood names with their ids, and
 * builds a dash-joined label.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class AdLocation(
    @SerializedName("locationID") val locationID: Int,
    @SerializedName("locationType") val locationType: Int,
    @SerializedName("region") val region: String,
    @SerializedName("regionId") val regionId: Long,
    @SerializedName("city") val city: String,
    @SerializedName("cityId") val cityId: Long,
    @SerializedName("neighbourhood") val neighbourhood: String?
) {
    /**
     * A missing or empty neighbourhood still adds a trailing dash, so region "North" and city
     * "Oak" give "North-Oak-".
     */
    override fun toString(): String =
        "$region-$city" + if (!neighbourhood.isNullOrEmpty()) "-$neighbourhood" else "-"
}
