/*
 * Pairs region and city names with their Long ids, and adds an Int locationId and locationType.
 * Only neighbourhood may be null. Gson maps each field by its key.
 */
package com.lorvotro.core.common.data.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyAdLocation(
    @SerializedName("region")
    val region: String,
    @SerializedName("regionId")
    val regionId: Long,
    @SerializedName("city")
    val city: String,
    @SerializedName("cityId")
    val cityId: Long,
    @SerializedName("neighbourhood")
    val neighbourhood: String?,
    @SerializedName("locationId")
    val locationId: Int,
    @SerializedName("locationType")
    val locationType: Int
) : Serializable
