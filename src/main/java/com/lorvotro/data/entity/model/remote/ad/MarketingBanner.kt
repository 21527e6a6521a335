package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.Banner
import serialization.JsonName

/**
 * Wraps a single banner under the "banner" JSON name. The banner may be absent.
 */
data class MarketingBanner(
    @field:JsonName("banner")
    val banner: Banner?
)
