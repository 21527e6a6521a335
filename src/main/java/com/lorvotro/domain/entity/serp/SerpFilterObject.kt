package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject

fun SerpFilterObject.clone(): SerpFilterObject {
    return SerpFilterObject().also {
        it.searchQuery = searchQuery
        it.categoryId = categoryId
        it.brandId = brandId
        // Fills the new instance's own collections instead of reusing the source's, so editing one
        // filter leaves the other's brands and models unchanged.
        it.brandIds.addAll(brandIds)
        it.modelIds.putAll(modelIds)
        it.locationIds = locationIds
        it.locationType = locationType
        it.latitude = latitude
        it.longitude = longitude
        it.sortOptionId = sortOptionId
        // Each attribute and top filter is re-created with copy(), so the clone gets new objects
        // for these items.
        it.attributes = attributes.map { attr: SerpFilterAttributeObject -> attr.copy() }.toMutableList()
        it.topFilters = topFilters.map { item: SerpTopFilterItemObject -> item.copy() }.toMutableList()
        it.withImage = withImage
        it.savedSearchId = savedSearchId
        it.justBumped = justBumped
        it.isVipList = isVipList
        it.cities = cities
        it.regions = regions
    }
}

/**
 * Each selected countable attribute adds 1, and each other kind of filter adds at most 1. For
 * example, 2 attributes plus withImage gives 3.
 */
fun SerpFilterObject.count(): Int {
    var result = countOfSelectedAttributes()

    result += if (hasSelectedBrandsOrModels()) 1 else 0
    result += if (hasSelectedDistricts()) 1 else 0
    result += if (brandId != null) 1 else 0
    result += if (withImage) 1 else 0

    return result
}

fun SerpFilterObject.countOfSelectedAttributes(): Int {
    return this.attributes.count {
        it.isCountable && it.isSelected
    }
}

fun SerpFilterObject.hasSelectedBrandsOrModels(): Boolean {
    return this.modelIds.isNotEmpty() || this.brandIds.isNotEmpty()
}

fun SerpFilterObject.hasSelectedDistricts(): Boolean {
    // Location ids count as districts only when the type is DISTRICT.
    return this.locationIds.isNotEmpty() && this.locationType == LocationType.DISTRICT
}
