package com.lorvotro.data.entity.model.remote.staticdata

import com.lorvotro.data.entity.model.remote.common.InfoContent
import json.JsonField

/**
 * The JSON keys minimumSupportedVersion and maximumSupportedVersion fill the *VersionToUpdate
 * properties; forceUpdate defaults to false when the constructor omits it.
 */
data class AppVersion(
    val content: List<InfoContent>?,
    val action: String?,
    val latestVersion: String?,
    val downloadURL: String?,
    @JsonField("minimumSupportedVersion")
    val minimumVersionToUpdate: String?,
    @JsonField("maximumSupportedVersion")
    val maximumVersionToUpdate: String?,
    val forceUpdate: Boolean? = false
)
