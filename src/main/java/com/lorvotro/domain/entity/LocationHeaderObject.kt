/*
 * Location header with an optional string-resource title prefix, a title, and auto-detect shown by
 * default.
 */
package com.lorvotro.domain.entity

import androidx.annotation.StringRes

data class LocationHeaderObject(
    @StringRes val titlePrefix: Int?,
    val showAutoDetect: Boolean = true,
    val title: String,
) : DomainObject
