/*
 * Holds the image key, read from the JSON field imageKey.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName


data class UploadImage(
        @SerializedName("imageKey")
        val key: String
)
