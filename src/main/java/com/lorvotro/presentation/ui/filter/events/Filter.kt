/*
 * Filter holds a search filter, an optional sort option, category and location, and turns them
 * into key-value maps using keys from the provider argument. One method maps up to three category
 * tier titles plus province, first city and district. Another builds a string map from the sort
 * title, query, image flag, district count, attributes, and the same location and tier fields, or
 * an empty map when the provider is not a `b`.
 */
package com.lorvotro.presentation.ui.filter.events

import com.microsoft.clarity.hc.g
import com.microsoft.clarity.hc.h
import com.microsoft.clarity.k8.j
import com.microsoft.clarity.kc.b
import com.microsoft.clarity.qc.h
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.SortOptionObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.serp.SerpFilterObject

open class Filter(
    @JvmField val filter: SerpFilterObject,
    @JvmField val sortOption: SortOptionObject?,
    @JvmField val category: CategoryObject?,
    @JvmField val location: LocationObject?
) : g {

    /**
     * Tier titles are read by index 0 to 2, and `getOrNull` gives null when the category is absent
     * or has fewer titles.
     */
    final override fun c(provider: h): Map<String, Any> = provider.run {
        val tierTitles = category?.tierTitles
        mapOf(
            c().J0() to tierTitles?.getOrNull(0).h(),
            c().m() to tierTitles?.getOrNull(1).h(),
            c().V() to tierTitles?.getOrNull(2).h(),
            c().Q() to location?.province?.name.h(),
            c().u0() to location?.cities?.getOrNull(0)?.name.h(),
            c().v() to location?.district?.name.h()
        )
    }

    override fun d(provider: h): String = provider.d().filter

    override fun b(provider: h): Map<String, String> =
        when (provider) {
            is b -> provider.run {
                mutableMapOf(
                    provider.c().p() to sortOption?.title.h(),
                    provider.c().l() to filter.searchQuery.h(),
                    provider.c().h0() to filter.withImage.toString(),
                    // Districts are only counted when the location is a set of districts
                    provider.c().D0() to (j(filter.locationType == LocationType.DISTRICT) {
                        // The `?: 0` turns a null result into zero, so this entry is always
                        // present.
                        filter.locationIds.size
                    } ?: 0).toString(),
                ).apply {
                    // Attributes with a null value are dropped. Later `put` calls overwrite any
                    // attribute entry with the same key.
                    filter.attributes
                        .filter { it.value != null }
                        .map { filter ->
                            filter.analyticsKeyValue?.first.h() to filter.analyticsKeyValue?.second.h()
                        }
                        .also { putAll(it) }

                    put(c().K0(), location?.province?.name.h())
                    put(c().S(), location?.cities?.getOrNull(0)?.name.h())
                    put(c().P(), location?.district?.name.h())

                    // `let`, not `?.let`, so all three tier keys are put even with no category.
                    category?.tierTitles.let { tierTitle ->
                        put(c().t(), tierTitle?.getOrNull(0).h())
                        put(c().Y(), tierTitle?.getOrNull(1).h())
                        put(c().b0(), tierTitle?.getOrNull(2).h())
                    }
                }
            }
            else -> mutableMapOf()
        }
}
