/*
 * Gson fills this city record, mapping the cityID, lat and lon keys. districts is null when that
 * key is absent.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

/**
 * isCapital and the coordinates are kept as strings, not parsed.
 */
data class City(
        @SerializedName("cityID") val id: Long,
        val name: String,
        val slug: String,
        val isCapital: String,
        val districts: List<District>?,
        @SerializedName("lat") val latitude: String,
        @SerializedName("lon") val longitude: String
)
