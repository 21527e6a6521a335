/*
 * Holds two image URLs, read from the JSON keys thumbnailURL and fullSizeURL.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.google.gson.annotations.SerializedName

data class AdDetailsImage(
    @SerializedName("thumbnailURL")
    val thumbnail: String,
    @SerializedName("fullSizeURL")
    val original: String
)
