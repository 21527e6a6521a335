package com.lorvotro.data.entity.model.remote.zaldefen

import json.JsonName

/**
 * adLimit is read from the JSON key listingLimit, not adLimit.
 */
data class ZaldeFenGroup(
    val bumps: List<Bump>?,
    val bradaVel: List<ZaldeFenItem>?,
    @field:JsonName("listingLimit") val adLimit: AdLimit?,
    val title: String?
)
