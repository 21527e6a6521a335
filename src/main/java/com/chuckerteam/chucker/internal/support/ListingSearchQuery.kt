package com.chuckerteam.chucker.internal.support

import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.serp.SerpFilterObject

/**
 * Builds the query of a listing search (GET listings) from the filter: c category (or the picked brands), q text,
 * r region, ct city, nh district (several ids comma-separated), p page, sort, each attribute under
 * its own query key (the price attribute's keys are mnp/mxp), picked models under their brand's key, plus the last search id and the
 * list version. Unset values are left out.
 */
class ListingSearchQuery(
    private val filter: SerpFilterObject?,
    private val page: Int,
    private val lastSearchId: String?,
    private val version: String?,
    private val sortOrder: String? = null
) {

    fun toMap(): Map<String, String> {
        val queries = LinkedHashMap<String, String>()
        queries["p"] = page.toString()
        val filter = filter ?: return queries
        filter.categoryId?.takeIf { it > 0 }?.let { queries["c"] = it.toString() }
        // Picked brands narrow the category to themselves; picked models go under their brand's query key.
        filter.brandIdsList.takeIf { it.isNotEmpty() }?.let { queries["c"] = it.joinToString(",") }
        filter.modelIds.filterValues { it.isNotEmpty() }.forEach { (key, ids) -> queries[key] = ids.joinToString(",") }
        filter.searchQuery?.trim()?.takeIf { it.isNotEmpty() }?.let { queries["q"] = it }
        val locations = filter.locationIds.filter { it > 0 }
        if (locations.isNotEmpty()) {
            when (filter.locationType) {
                LocationType.PROVINCE -> queries["r"] = locations.joinToString(",")
                LocationType.DISTRICT -> queries["nh"] = locations.joinToString(",")
                LocationType.CITY -> queries["ct"] = locations.joinToString(",")
                else -> {}
            }
        }
        if (filter.regions.isNotEmpty()) queries["r"] = filter.regions.joinToString(",") { it.id.toString() }
        if (filter.cities.isNotEmpty()) queries["ct"] = filter.cities.joinToString(",") { it.id.toString() }
        val sort = sortOrder?.takeIf { it.isNotEmpty() } ?: filter.sortOptionId?.takeIf { it > 0 }?.toString()
        sort?.let { queries["sort"] = it }
        filter.attributes.filter { !it.queryKey.isNullOrEmpty() && it.hasValue() }
            .forEach { queries[it.queryKey!!] = it.value!! }
        // the filter screen's chat switch, paid category and created-at choice.
        if (filter.allowChat) queries["chat"] = "1"
        filter.paidCategoryId?.let { queries["paidCategoryId"] = it.toString() }
        filter.createdAt?.let { queries["createdAt"] = it.toString() }
        lastSearchId?.takeIf { it.isNotEmpty() }?.let { queries["lastSearchId"] = it }
        version?.takeIf { it.isNotEmpty() }?.let { queries["v"] = it }
        return queries
    }
}
