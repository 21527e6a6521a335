package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.domain.entity.ad.SerpClickActionObject

/**
 * Total and received counts use separate wrapper types, so the compiler rejects passing one in
 * place of the other.
 */
data class SerpResponseObject(
    val serpItems: List<ListStickyObject>,
    val totalAdsCount: TotalAdsCount,
    val receivedSerpAdsCount: ReceivedAdsCount,
    val marketingBanners: List<MarketingBannerObject>? = null,
    val serpClickAction: SerpClickActionObject? = null
)

/** The bridge of filterAds' mapping lambda that SavedSearchMapper's case 10 calls: runs the wrapped function on the value. */
fun applyFilterLambda(function: (Any?) -> Any?, value: Any?): Any? = function(value)
