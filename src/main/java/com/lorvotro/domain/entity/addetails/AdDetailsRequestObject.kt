/*
 * Request for ad details: an origin code, an optional filter and tab, and two keys that default to
 * empty.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.serp.SerpFilterObject

data class AdDetailsRequestObject(
    val from: Int,
    val filterObject: SerpFilterObject?,
    val selectedTabAttributeId: Long? = null,
    val queryKey: String? = "",
    val analyticsKey: String? = ""
)
