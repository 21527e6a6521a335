package com.lorvotro.data.entity.model.remote.zaldefen

import json.JsonName

/**
 * url is filled from the JSON key android, not url.
 */
data class ZaldeFenInfoItemIcon(
    @field:JsonName("android") val url: String?
)
