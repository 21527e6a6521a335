package com.lorvotro.domain.entity.filter

import com.lorvotro.domain.entity.Attribute
import com.lorvotro.domain.entity.serp.SerpNormalFilterItemObject

/**
 * Brand and model ids are added into the new object's own collections, and each attribute and top
 * filter is copied, so editing those lists on the clone leaves this object's lists unchanged.
 */
fun FilterObject.clone(): FilterObject {
    val model = FilterObject()
    model.searchQuery = searchQuery
    model.categoryId = categoryId
    model.brandId = brandId
    model.brandIds.addAll(brandIds)
    model.modelIds.putAll(modelIds)
    model.locationIds = locationIds
    model.locationType = locationType
    model.latitude = latitude
    model.longitude = longitude
    model.sortOptionId = sortOptionId
    model.attributes = this.attributes.map {
        it.copy()
    }.toMutableList()
    model.topFilters = this.topFilters.map {
        it.copy()
    }.toMutableList()
    model.withImage = withImage
    model.savedSearchId = savedSearchId
    model.justBumped = justBumped
    return model
}

/**
 * Counts active filters. For example, two selected attributes, non-empty brandIds and withImage
 * give 4.
 */
fun FilterObject.count(): Int {
    var count = 0
    attributes.forEach {
        if (it.isSelected)
            count++
    }
    // Brand and model lists together count as one filter. A set brandId adds another on top.
    if (modelIds.isNotEmpty() || brandIds.isNotEmpty())
        count++
    brandId?.let {
        count++
    }
    if (withImage)
        count++
    return count
}
