/*
 * Gson model of a province with its nullable city list; the JSON key provinceID fills id.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

data class Province(
    @SerializedName("provinceID") val id: Long,
    val name: String,
    val slug: String,
    val cities: List<City>?,
    val allowedToFilterByCity: Boolean,
    val isTop: Boolean
)
