package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.equalsTo
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject
import java.io.Serializable

data class SerpFilterObject(
    /**
     * The user search query
     */
    var searchQuery: String? = "",
    /**
     * An ID of the category to search in.
     */
    var categoryId: Long? = 0L,
    /**
     * A list of brand IDs used for filtering.
     */
    var brandIds: MutableList<Long> = ArrayList(),
    /**
     * A brand ID used for filtering.
     */
    var brandId: Long? = null,
    /**
     * A list of location IDs selected for filtering the search feed.
     */
    var locationIds: MutableList<Long> = ArrayList(),
    /**
     * A location type indicates the type of the selected locations.
     */
    var locationType: LocationType? = null,
    /**
     * The search latitude
     */
    var latitude: Double? = null,
    /**
     * The search longitude
     */
    var longitude: Double? = null,
    /**
     * The sort option ID selected for filtering search feed.
     */
    var sortOptionId: Long? = 0L,
    /**
     * The dynamic attributes selected by the user for filtering the search feed.
     */
    var attributes: MutableList<SerpFilterAttributeObject> = ArrayList(),
    /**
     * The top filters selected by the user.
     */
    var topFilters: MutableList<SerpTopFilterItemObject> = ArrayList(),
    /**
     * A boolean value to indicate if with an image is selected by the user or not.
     */
    var withImage: Boolean = false,
    /**
     * The ID of the saved search this filter belongs to, reset whenever the filter changes.
     */
    var savedSearchId: String? = null,
    /**
     * A map of a brand ID to the selected model IDs.
     */
    var modelIds: MutableMap<String, MutableList<Long>> = LinkedHashMap(),
    var justBumped: Boolean = false,
    var isVipList: Boolean = false,
    var cities: List<CityObject> = ArrayList(),
    var regions: List<RegionObject> = ArrayList(),
    var analyticsKey: String = "",
    /**
     * True when only listings whose seller takes chat are wanted.
     */
    var allowChat: Boolean = false,
    /**
     * The attribute id picked on the filter screen's single filter list; left out for the New filters type.
     */
    var paidCategoryId: Long? = null,
    /**
     * How many days back the listings may have been posted; null for any age.
     */
    var createdAt: Long? = null
) : DomainObject, Serializable {

    /**
     * True only for a non-null, non-empty savedSearchId. Every with* method that detects a change
     * clears it.
     */
    val saveState: Boolean
        get() = !savedSearchId.isNullOrEmpty()

    var locationId: Long?
        get() = locationIds.getOrNull(0)
        set(value) {
            // Replaces the whole list rather than editing it, so any other selected locations are
            // dropped. Setting null leaves an empty list, and the getter then returns null.
            locationIds = ArrayList<Long>().apply {
                if (value != null) {
                    add(value)
                }
            }
        }

    /**
     * Non-empty brandIds take priority. Otherwise the single brandId is used, else the list is
     * empty. For example, [] with brandId 4 gives [4].
     */
    val brandIdsList: List<Long>
        get() = brandIds.ifEmpty { null }
            ?: brandId?.let { listOf(it) } ?: emptyList()

    val districts: List<Long>
        get() = if (locationType == LocationType.DISTRICT) {
            // Returns the filter's own mutable list, not a copy, so edits through it change
            // locationIds.
            locationIds
        } else {
            ArrayList()
        }

    val modelIdsList: List<Long>
        get() = arrayListOf<Long>().apply {
            modelIds.values.forEach {
                addAll(it)
            }
        }

    /**
     * Mutates this instance and does not clear savedSearchId.
     */
    fun clearAttribute(specificAttributes: List<SerpFilterAttributeObject>): SerpFilterObject {
        attributes.removeAll(specificAttributes)
        return this
    }

    /**
     * Only the fields listed below are compared. topFilters, cities, regions, justBumped,
     * isVipList, analyticsKey and paidCategoryId do not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SerpFilterObject

        if (searchQuery != other.searchQuery) return false
        if (categoryId != other.categoryId) return false
        if (brandIds != other.brandIds) return false
        if (brandId != other.brandId) return false
        if (locationId != other.locationId) return false
        if (locationIds != other.locationIds) return false
        if (locationType != other.locationType) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (sortOptionId != other.sortOptionId) return false
        if (attributes != other.attributes) return false
        if (withImage != other.withImage) return false
        if (savedSearchId != other.savedSearchId) return false
        if (modelIds != other.modelIds) return false
        if (allowChat != other.allowChat) return false
        if (createdAt != other.createdAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = searchQuery.hashCode()
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + brandIds.hashCode()
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (locationId?.hashCode() ?: 0)
        result = 31 * result + locationIds.hashCode()
        result = 31 * result + (locationType?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (sortOptionId?.hashCode() ?: 0)
        result = 31 * result + attributes.hashCode()
        result = 31 * result + withImage.hashCode()
        result = 31 * result + (savedSearchId?.hashCode() ?: 0)
        result = 31 * result + modelIds.hashCode()
        result = 31 * result + allowChat.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }

    fun isValidLocation(locationId: Long?): Boolean {
        // Only positive ids count. Null, 0 and negatives are rejected.
        return locationId != null && locationId > 0
    }

    fun plusAttributes(additionalAttributes: List<SerpFilterAttributeObject>): SerpFilterObject {
        // Clone current filter
        val filter = this.clone()

        // Obtain not existing attributes into object
        val notExistingAttributes: List<SerpFilterAttributeObject> =
            additionalAttributes.filter { attribute ->
                !filter.attributes.contains(attribute)
            }

        // check if we have some notExisting attributes
        if (notExistingAttributes.isNotEmpty()) {
            filter.attributes.addAll(notExistingAttributes)

            // SavedSearch ID will be reset on attributes list changes
            filter.savedSearchId = null
        }
        return filter
    }

    /**
     * Works in place on this instance, unlike the with* methods, which work on a clone.
     */
    fun replaceAttributes(receivedAttributes: Map<Long, SerpFilterAttributeObject>): SerpFilterObject {

        // List of matched modified attributes
        val matchedPreviousAttributes = mutableListOf<SerpFilterAttributeObject>()

        // Map through current attributes, list all the attributes
        // that are present in the received ones
        for (previousAttribute in attributes) {
            // Matching is by attribute id, not by full equality. Attributes whose id is absent
            // from the map are kept.
            if (receivedAttributes[previousAttribute.id] != null) {
                matchedPreviousAttributes.add(previousAttribute)
            }
        }

        // Flag to indicate if a savedSearchID should be reset
        // to null on modified filters
        var modified = false

        // Remove old modified attributes that are existing in the filter object
        for (oldMatchedAttr in matchedPreviousAttributes) {
            attributes.remove(oldMatchedAttr)
            // The flag is set only when an existing attribute is replaced. Received attributes
            // with new ids are appended without clearing savedSearchId.
            modified = true
        }

        // Add received attributes to the existing list
        for (attr in receivedAttributes) {
            // Received values go to the end in the map's iteration order. For example, [1, 5] with
            // {1: x, 7: y} becomes [5, x, y].
            attributes.add(attr.value)
        }

        // Reset savedSearchId on modifications!
        if (modified) {
            savedSearchId = null
        }

        return this
    }

    fun replaceTopFilters(receivedTopFilter: SerpTopFilterItemObject): SerpFilterObject {

        // List of matched modified top filter
        val matchedPreviousFilter = topFilters.find { it.id == receivedTopFilter.id }

        // Remove old modified top filter if existing
        matchedPreviousFilter?.let { previousFiltered ->
            topFilters.remove(previousFiltered)
        }

        // The replacement goes to the end of the list. savedSearchId is cleared even if the
        // received top filter is identical.
        topFilters.add(receivedTopFilter)

        // Reset savedSearchId on modifications!
        savedSearchId = null

        return this
    }

    fun locationId(): Long {
        return when {
            locationId != null && locationId!! > 0L -> locationId!!
            // locationId is the first element of locationIds, so this branch only adds the 0L
            // default for an empty list.
            locationIds.size > 0 -> locationIds[0]
            else -> 0L
        }
    }

    fun allIranSelected(): Boolean {
        // Matches exactly one city whose id and provinceId are both 0 and no regions.
        return regions.isEmpty() && cities.size == 1
                && cities.getOrNull(0)?.id == 0L && cities.getOrNull(0)?.provinceId == 0L
    }

    fun withAttributes(
        selectedAttributes: List<SerpFilterAttributeObject>,
        selectedSort: Long,
        withImage: Boolean
    ): SerpFilterObject {
        // Clone current filter
        val filter = this.clone()

        // sortOption
        filter.sortOptionId?.let {
            if (it != selectedSort) {
                filter.sortOptionId = selectedSort
                filter.savedSearchId = null
            }
        } ?: run {
            filter.sortOptionId = selectedSort
            filter.savedSearchId = null
        }

        // attributes
        if (!filter.attributes.equalsTo(selectedAttributes)) {
            filter.attributes.clear()
            filter.attributes.addAll(selectedAttributes)
            filter.savedSearchId = null
        }

        // with image
        if (filter.withImage != withImage) {
            filter.withImage = withImage
            filter.savedSearchId = null
        }
        return filter
    }

    fun withBrand(brandId: Long?): SerpFilterObject {
        // Clone current filter
        val filter = this.clone()

        if (filter.brandId != brandId) {
            filter.brandId = brandId
            filter.savedSearchId = null
        }

        return filter
    }

    fun withBrandAndModelIds(
        brands: List<Long>,
        models: Map<String, List<Long>>
    ): SerpFilterObject {
        val filter = this.clone()

        if (brands != filter.brandIds || models != filter.modelIds) {
            filter.brandIds.clear()
            filter.brandIds.addAll(brands)

            filter.modelIds.clear()
            for (k in models.keys) {
                models[k]?.let {
                    // Each model list is copied, so later changes to the caller's lists do not
                    // reach the filter.
                    filter.modelIds[k] = it.toMutableList()
                }
            }

            filter.savedSearchId = null
        }

        return filter
    }

    fun withBrandModelSelectionsAndSearchQuery(
        brands: List<Long>,
        models: Map<String, List<Long>>,
        searchQuery: String
    ): SerpFilterObject {
        // Both steps clone, so this instance is left unchanged. Either change clears
        // savedSearchId.
        val filter = withBrandAndModelIds(brands, models)
        return filter.withSearchQuery(searchQuery)
    }

    fun withCategoryId(
        categoryId: Long?,
        resetBrandAnyway: Boolean = true
    ): SerpFilterObject {
        // Clone current filter
        val filter = this.clone()

        // Reset the brand ID if mandatory
        if (resetBrandAnyway) {
            // This runs even when the category is unchanged, so by default savedSearchId is
            // cleared on every call.
            filter.brandId = null
            filter.savedSearchId = null
        }

        if (filter.categoryId != categoryId) {
            // A different category drops all attribute, top filter, brand and model selections, so
            // none of the previous category's choices carry over.
            filter.attributes.clear()
            filter.topFilters.clear()
            filter.brandIds.clear()
            filter.modelIds.clear()
            filter.brandId = null
            filter.savedSearchId = null
            filter.categoryId = categoryId
        }

        return filter
    }

    fun withCoordinates(latitude: Double, longitude: Double): SerpFilterObject {
        val filter = this.clone()

        // Compares the exact Double values. Any difference clears savedSearchId.
        if (filter.latitude != latitude || filter.longitude != longitude) {
            filter.latitude = latitude
            filter.longitude = longitude
            filter.savedSearchId = null
        }

        return filter
    }

    fun withDistricts(districts: List<Long>?): SerpFilterObject {
        val filter = this.clone()

        // Passing null always lands here, because the list is never equal to null. It clears the
        // type and ids. A non-null list, even an empty one, sets the type to DISTRICT.
        if (filter.locationType != LocationType.DISTRICT || filter.locationIds != districts) {
            filter.locationType = null
            filter.locationIds.clear()
            if (districts != null) {
                filter.locationType = LocationType.DISTRICT
                filter.locationIds.addAll(districts)
            }
            filter.savedSearchId = null
        }

        return filter
    }

    fun withLocation(
        province: Long?,
        cities: List<CityObject>,
        district: Long?,
        regions: List<RegionObject>
    ): SerpFilterObject {
        val filter = this.clone()
        var cityLocationId: Long? = province
        var cityLocationType: LocationType? = null

        // Use the province if it is valid and set the
        // Location type to 'Province'
        if (filter.isValidLocation(cityLocationId)) {
            cityLocationType = LocationType.PROVINCE
        } else {
            cityLocationId = null
        }

        // If only one city is selected, pick it as the location
        if (cities.size <= 1 && regions.isEmpty()) {
            if (filter.isValidLocation(cities.getOrNull(0)?.id)) {
                cityLocationId = cities.getOrNull(0)?.id
                cityLocationType = LocationType.CITY
            }
        }

        // Pick the selected district if it is valid and set the
        // Location type to 'District'
        if (filter.isValidLocation(district)) {
            cityLocationId = district
            cityLocationType = LocationType.DISTRICT
        }

        // Build the filter location
        if (filter.locationType != cityLocationType || filter.locationId != cityLocationId) {
            filter.locationId = cityLocationId
            filter.locationType = cityLocationType
            filter.savedSearchId = null
        }

        // Set cities and regions
        filter.cities = cities
        filter.regions = regions

        return filter
    }

    fun withSearchQuery(searchQuery: String): SerpFilterObject {
        val filter = this.clone()

        // The comparison is exact, so case or whitespace differences count as a change.
        if (filter.searchQuery != searchQuery) {
            filter.searchQuery = searchQuery
            filter.savedSearchId = null
        }

        return filter
    }

    fun withSelectedSort(sortOptionId: Long): SerpFilterObject {
        // Clone current filter
        val filter = this.clone()

        // sortOption
        filter.sortOptionId?.let {
            if (it != sortOptionId) {
                filter.sortOptionId = sortOptionId
                filter.savedSearchId = null
            }
        } ?: run {
            filter.sortOptionId = sortOptionId
            filter.savedSearchId = null
        }

        return filter
    }

    fun withAttributes(
        selectedAttributes: List<SerpFilterAttributeObject>,
        withImage: Boolean
    ): SerpFilterObject {
        // Clone current filter
        val filter = this.clone()

        // attributes
        if (!filter.attributes.equalsTo(selectedAttributes)) {
            filter.attributes.clear()
            filter.attributes.addAll(selectedAttributes)
            filter.savedSearchId = null
        }

        // with image
        if (filter.withImage != withImage) {
            filter.withImage = withImage
            filter.savedSearchId = null
        }
        return filter
    }

    fun withAttributes(
        attributes: List<SerpFilterAttributeObject>,
        paidCategoryId: Long? = null,
        allowChat: Boolean
    ): SerpFilterObject {
        val filter = this.clone()
        if (!filter.attributes.equalsTo(attributes)) {
            filter.attributes.clear()
            filter.attributes.addAll(attributes)
            filter.savedSearchId = null
        }
        // The paid category falls back to a fixed id while no single filter is picked, so it changes neither
        // equality nor the saved search.
        filter.paidCategoryId = paidCategoryId
        if (filter.allowChat != allowChat) {
            filter.allowChat = allowChat
            filter.savedSearchId = null
        }
        return filter
    }

    fun withCreatedAt(days: Long?): SerpFilterObject {
        val filter = this.clone()
        if (filter.createdAt != days) {
            filter.createdAt = days
            filter.savedSearchId = null
        }
        return filter
    }

    fun withLocation(newLocationId: Long?, newLocationType: LocationType?): SerpFilterObject {
        // Clone current filter
        val filter = this.clone()

        // location
        filter.locationId = newLocationId
        // This overload always overwrites the location and keeps savedSearchId, even when the
        // location changes.
        filter.locationType = newLocationType


        return filter
    }

}

fun SerpFilterObject.clone(): SerpFilterObject {
    return SerpFilterObject().also {
        it.searchQuery = searchQuery
        it.categoryId = categoryId
        it.brandId = brandId
        // Fills the new instance's own collections instead of reusing the source's, so editing one
        // filter leaves the other's brands and models unchanged.
        it.brandIds.addAll(brandIds)
        it.modelIds.putAll(modelIds)
        it.locationIds.addAll(locationIds)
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
        it.allowChat = allowChat
        it.paidCategoryId = paidCategoryId
        it.createdAt = createdAt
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
