/*
 * Holds app version and update data with every field nullable; Gson reads the JSON keys
 * minimumSupportedVersion and maximumSupportedVersion into the renamed properties.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.lorvotro.data.entity.model.remote.common.InfoContent
import com.google.gson.annotations.SerializedName

data class AppVersion(
    val content: List<InfoContent>?,
    val action: String?,
    val latestVersion: String?,
    val downloadURL: String?,
    @SerializedName("minimumSupportedVersion")
    val minimumVersionToUpdate: String?,
    @SerializedName("maximumSupportedVersion")
    val maximumVersionToUpdate: String?,
    val forceUpdate: Boolean? = false
)
