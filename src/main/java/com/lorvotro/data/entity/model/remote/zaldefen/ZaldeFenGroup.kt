/*
 * Groups bumps, items, an ad limit and a title; Gson fills adLimit from the JSON key listingLimit.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

import com.google.gson.annotations.SerializedName

data class ZaldeFenGroup(
    val bumps: List<Bump>?,
    val bradaVel: List<ZaldeFenItem>?,
    @field:SerializedName("listingLimit") val adLimit: AdLimit?,
    val title: String?
)
