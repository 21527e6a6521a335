/*
 * Holds image width, height and quality read by Gson; any key absent from the JSON leaves its
 * field null.
 */
package com.lorvotro.data.entity.model.remote.staticdata.config

import com.google.gson.annotations.SerializedName

data class ImageConfig(
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("quality")
    val quality: Int? = null,
)
