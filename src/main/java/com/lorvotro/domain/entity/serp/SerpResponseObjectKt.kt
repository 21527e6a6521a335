/*
 * Flattens a mixed list of list items into only the ads they hold, emitted once through a Single.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.ad.HorizontalAdsObject
import com.lorvotro.domain.entity.ad.VitrinAdsObject
import io.reactivex.Single

fun filterAds(serpItems: List<ListStickyObject>): Single<List<AdObject>> {
    return Single.just(serpItems).map { flowables ->
        flowables.flatMap {
            // Plain ads pass through as-is, containers add their ads (null counts as none), any
            // other item is dropped, and input order is kept.
            when (it) {
                is AdObject -> {
                    listOf(it)
                }
                is VitrinAdsObject -> {
                    it.ads.orEmpty()
                }
                is HorizontalAdsObject -> {
                    it.ads.orEmpty()
                }
                else -> {
                    listOf()
                }
            }
        }
    }
}
