/*
 * Groups an on/off flag, a URL and a site id, all required.
 */
package com.lorvotro.data.entity.model.remote.staticdata.config

data class MatomoConfig(
    val isActive: Boolean,
    val url: String,
    val siteId: Int
)
