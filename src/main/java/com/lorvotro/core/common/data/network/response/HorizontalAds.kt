/*
 * Gson-mapped horizontal ad row that is a GenericType like Banner; its buttonLink and its listings
 * of Ad items are mutable vars.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class HorizontalAds(
    @SerializedName("title") val title: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("buttonTitle") val buttonTitle: String?,
    @SerializedName("buttonLink") var buttonLink: String?,
    @SerializedName("listings") var listings: List<Ad>?
) : GenericType
