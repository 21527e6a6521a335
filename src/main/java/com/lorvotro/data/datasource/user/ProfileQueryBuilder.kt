package com.lorvotro.data.datasource.user

import com.chuckerteam.chucker.internal.support.ListingSearchQuery
import com.lorvotro.domain.entity.serp.SerpFilterObject

/**
 * The listing query of a profile page: the search query of the filter, with the chosen sort order.
 */
class ProfileQueryBuilder(
    private val filter: SerpFilterObject?,
    private val page: Int,
    private val sortOrder: String?,
    private val lastSearchId: String?
) {
    fun build(): MutableMap<String, String> = ListingSearchQuery(filter, page, lastSearchId, null, sortOrder).toMap().toMutableMap()
}
