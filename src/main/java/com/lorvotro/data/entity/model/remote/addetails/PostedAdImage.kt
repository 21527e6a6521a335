/*
 * Holds one listing image: its thumbnail URL, full-size URL and server key, mapped from JSON.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.google.gson.annotations.SerializedName

data class PostedAdImage(
    @SerializedName("thumbnailURL")
    val thumbnail: String,
    @SerializedName("fullSizeURL")
    val original: String,
    @SerializedName("serverKey")
    val key: String
)
