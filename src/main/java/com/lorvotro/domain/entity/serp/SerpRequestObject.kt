package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject

/**
 * Only categorySuggestionObject can be reassigned. loadedAdsCount and fromFilter are nullable and
 * default to 0 and false.
 */
data class SerpRequestObject(
    val filterObject: SerpFilterObject,
    var categorySuggestionObject: CategorySuggestionObject? = null,
    val category: CategoryObject?,
    val selectedTabAttributeId: Long?,
    val selectedLocation: LocationObject?,
    val saveSearchState: Boolean,
    val loadedAdsCount: Int? = 0,
    val fromFilter: Boolean? = false,
    /** Asked only for the total count: the search's paging stays as it is. */
    val countOnly: Boolean = false
)
