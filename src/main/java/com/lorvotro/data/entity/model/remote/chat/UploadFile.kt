package com.lorvotro.data.entity.model.remote.chat

import com.google.gson.annotations.SerializedName

/**
 * The singular property reads the plural "urls" key, so renaming it keeps the wire name.
 */
data class UploadFile(
    @SerializedName("urls") val url: String
)
