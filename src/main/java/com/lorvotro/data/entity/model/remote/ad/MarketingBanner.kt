/*
 * Gson model holding one optional banner read from the "banner" key.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.Banner
import com.google.gson.annotations.SerializedName

data class MarketingBanner(
    @field:SerializedName("banner")
    val banner: Banner?
)
