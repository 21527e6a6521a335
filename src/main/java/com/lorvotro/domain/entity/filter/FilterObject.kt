/*
 * Holds a search filter (query, category, brands and models, location, coordinates, sort,
 * attributes, top filters) and derives new filters from it. Most `with…` methods and
 * `plusAttributes` work copy-on-write: they `clone()` the receiver, change one aspect, and clear
 * `savedSearchId` only when that aspect actually changed, so the filter stays linked to its saved
 * search until a real edit. `replaceAttributes`, `clearAttribute` and `replaceTopFilters` instead
 * mutate the receiver and return it. The custom `equals`/`hashCode` leave out `topFilters` and
 * `justBumped`, while `toString` prints them.
 */
package com.lorvotro.domain.entity.filter

import com.lorvotro.domain.entity.Attribute
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import com.lorvotro.domain.entity.getLocationType
import com.lorvotro.domain.entity.serp.SerpNormalFilterItemObject
import java.io.Serializable

/**
 * All collection fields are mutable and are shared with whoever reads them, so filters that must
 * stay unchanged are copied through `clone()` first.
 */
data class FilterObject(
    var searchQuery: String? = "",
    var categoryId: Long? = 0L,
    var brandIds: MutableList<Long> = mutableListOf(),
    var brandId: Long? = null,
    var locationIds: MutableList<Long> = mutableListOf(),
    var locationType: LocationType? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var sortOptionId: Long? = 0L,
    var attributes: MutableList<Attribute> = mutableListOf(),
    var topFilters: MutableList<SerpNormalFilterItemObject> = mutableListOf(),
    var withImage: Boolean = false,
    var savedSearchId: String? = null,
    var modelIds: MutableMap<String, List<Long>> = mutableMapOf(),
    var justBumped: Boolean = false
) : DomainObject, Serializable {

    /**
     * Returns the stored `locationIds` list itself, not a copy, only when the type is `DISTRICT`;
     * any other type gets a fresh empty list.
     */
    val districts: List<Long>
        get() = if (this.locationType == LocationType.DISTRICT) {
            this.locationIds
        } else {
            ArrayList()
        }

    /**
     * The setter swaps in a new list holding just the given id, or an empty list on null, so any
     * further district ids are dropped.
     */
    var locationId: Long?
        get() = this.locationIds.getOrNull(0)
        set(value) {
            this.locationIds = mutableListOf()
            value?.let { this.locationIds.add(it) }
        }

    // Positive location id, falling back to the first stored id, or 0 when there is none
    val locationId_2: Long
        get() = locationId?.let {
            // A non-positive first id falls through to the fallback, which returns that same id:
            // `[-3, 5]` gives -3. Only an empty list gives 0.
            if (it > 0) it else null
        } ?: if (locationIds.size > 0) locationIds[0] else 0L

    val brandIdsList: List<Long>
        get() {
            // `brandIds` wins when non-empty. Otherwise the single `brandId` is wrapped, and
            // otherwise the result is empty: `brandIds=[]`, `brandId=7` gives `[7]`.
            return (if (brandIds.isEmpty()) null else brandIds)
                ?: brandId?.let { listOf(it) }
                ?: emptyList()
        }

    val modelIdsList: List<Long>
        get() {
            val list = mutableListOf<Long>()
            // Flattens every key's list in map iteration order; ids that repeat across keys are
            // kept twice.
            modelIds.values.forEach {
                list.addAll(it)
            }
            return list
        }

    /**
     * True when no saved search id is set, whether it is null or empty.
     */
    val saveState: Boolean
        get() = savedSearchId.isNullOrEmpty()

    /**
     * Each of the three aspects is checked separately, and any one that differs clears
     * `savedSearchId`. Attributes are compared with `equalsTo`, so adding an attribute whose value
     * is empty or "false" counts as no change and keeps the saved search.
     */
    fun withAttributes(
        selectedAttributes: List<Attribute>,
        sortOptionId: Long,
        withImage: Boolean
    ): FilterObject {
        val filter = this.clone()
        if (filter.sortOptionId != sortOptionId) {
            filter.sortOptionId = sortOptionId
            filter.savedSearchId = null
        }
        if (!filter.attributes.equalsTo(selectedAttributes)) {
            filter.attributes.clear()
            filter.attributes.addAll(selectedAttributes)
            filter.savedSearchId = null
        }
        if (filter.withImage != withImage) {
            filter.withImage = withImage
            filter.savedSearchId = null
        }
        return filter
    }

    /**
     * Same as the overload above but leaves `sortOptionId` as it is.
     */
    fun withAttributes(
        selectedAttributes: List<Attribute>,
        withImage: Boolean
    ): FilterObject {
        val filter = this.clone()
        if (!filter.attributes.equalsTo(selectedAttributes)) {
            filter.attributes.clear()
            filter.attributes.addAll(selectedAttributes)
            filter.savedSearchId = null
        }
        if (filter.withImage != withImage) {
            filter.withImage = withImage
            filter.savedSearchId = null
        }
        return filter
    }

    fun withBrand(brandId: Long?): FilterObject {
        val filter = this.clone()
        if (filter.brandId != brandId) {
            filter.brandId = brandId
            filter.savedSearchId = null
        }
        return filter
    }

    fun withDistricts(districtIds: List<Long>?): FilterObject {
        val filter = this.clone()
        // The list comparison depends on order, so the same districts in another order count as a
        // change. A null `districtIds` leaves the type null and the list empty.
        if (filter.locationType != LocationType.DISTRICT || filter.locationIds != districtIds) {
            filter.locationType = null
            filter.locationIds.clear()
            districtIds?.let {
                filter.locationType = LocationType.DISTRICT
                filter.locationIds.addAll(it)
            }
            filter.savedSearchId = null
        }
        return filter
    }

    fun withBrandAndModelIds(
        brands: List<Long>,
        models: Map<String, List<Long>>
    ): FilterObject {
        val filter = this.clone()
        // Both comparisons use collection equality, and list order matters. Each model list is
        // copied with `toList()`, so later changes to the caller's lists do not reach the filter.
        if (brands != filter.brandIds || models != filter.modelIds) {
            filter.brandIds.clear()
            filter.brandIds.addAll(brands)
            filter.modelIds.clear()
            models.keys.forEach { key ->
                models[key]?.let { ids ->
                    filter.modelIds[key] = ids.toList()
                }
            }

            filter.savedSearchId = null
        }
        return filter
    }

    /**
     * With the default `clearBrand = true`, `brandId` and `savedSearchId` are cleared even when
     * the category is unchanged. A real category change also empties attributes, top filters,
     * brand ids and model ids, because those belong to the old category.
     */
    fun withCategoryId(categoryId: Long?, clearBrand: Boolean = true): FilterObject {
        val filter = this.clone()
        if (clearBrand) {
            filter.brandId = null
            filter.savedSearchId = null
        }
        if (filter.categoryId != categoryId) {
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

    fun withCoordinates(latitude: Double, longitude: Double): FilterObject {
        val filter = this.clone()
        if (filter.latitude != latitude || filter.longitude != longitude) {
            filter.latitude = latitude
            filter.longitude = longitude
            filter.savedSearchId = null
        }
        return filter
    }

    /**
     * Ids are checked in order force, province, city, and each positive one overwrites the
     * previous, so the last positive one wins. For example, forceId 5, provinceId 0, cityId 12
     * gives id 12 at level 2. When none is positive, both stay null.
     */
    fun withLocation(forceId: Long?, provinceId: Long?, cityId: Long?): FilterObject {
        val filter = this.clone()
        // The most specific positive id wins; its depth (0, 1, 2) becomes the location type
        var level: Int? = null
        var validId: Long? = null
        forceId?.let {
            if (it > 0) {
                validId = it
                level = 0
            }
        }

        provinceId?.let {
            if (it > 0) {
                validId = it
                level = 1
            }
        }

        cityId?.let {
            if (it > 0) {
                validId = it
                level = 2
            }
        }

        // The current type is compared through its `type` value against the level just chosen.
        if (filter.locationType?.type != level || filter.locationId != validId) {
            filter.locationId = validId
            filter.locationType = level?.let { getLocationType(it) }
            filter.savedSearchId = null
        }
        return filter
    }

    fun withBrandModelSelectionsAndSearchQuery(
        brands: List<Long>,
        models: Map<String, List<Long>>,
        searchQuery: String
    ): FilterObject {
        // Produces two clones in a row; `savedSearchId` ends up null if either the brand/model
        // step or the query step changed something.
        val filter = withBrandAndModelIds(brands, models)
        return filter.withSearchQuery(searchQuery)
    }

    fun withSearchQuery(searchQuery: String): FilterObject {
        val filter = this.clone()
        if (filter.searchQuery != searchQuery) {
            filter.searchQuery = searchQuery
            filter.savedSearchId = null
        }
        return filter
    }

    fun withSelectedSort(sortOptionId: Long): FilterObject {
        val filter = this.clone()
        if (filter.sortOptionId != sortOptionId) {
            filter.sortOptionId = sortOptionId
            filter.savedSearchId = null
        }
        return filter
    }

    /**
     * Unlike the other `withLocation`, this one sets both values without comparing them and never
     * clears `savedSearchId`.
     */
    fun withLocation(
        locationId: Long?,
        locationType: LocationType?
    ): FilterObject {
        val filter = this.clone()
        filter.locationId = locationId
        filter.locationType = locationType
        return filter
    }

    /**
     * Works in place. Attributes whose id is a key of the map are removed, then every received
     * value is appended in map order. For example, ids `[1, 2]` with `{2: b', 3: c}` becomes `[1,
     * b', c]`.
     */
    fun replaceAttributes(receivedAttributes: Map<Long, Attribute>): FilterObject {
        val currentAttribute = mutableListOf<Attribute>()
        attributes.forEach {
            receivedAttributes[it.id]?.let { _ ->
                currentAttribute.add(it)
            }
        }
        currentAttribute.forEach {
            attributes.remove(it)
        }
        receivedAttributes.map { it.value }.forEach {
            attributes.add(it)
        }
        return this
    }

    /**
     * In place; `savedSearchId` is left untouched.
     */
    fun clearAttribute(specificAttributes: List<Attribute>): FilterObject {
        attributes.removeAll(specificAttributes)
        return this
    }

    /**
     * In place; a top filter with the same id is taken out, so the replacement always ends up last
     * in the list.
     */
    fun replaceTopFilters(receivedTopFiilter: SerpNormalFilterItemObject): FilterObject {
        val existSerpNormalFilterItemObject = topFilters.find {
            it.id == receivedTopFiilter.id
        }
        if (existSerpNormalFilterItemObject != null) {
            topFilters.remove(existSerpNormalFilterItemObject)
        }

        topFilters.add(receivedTopFiilter)

        return this
    }

    /**
     * Compares the same fields that `hashCode` mixes, so equal filters hash alike. `topFilters`
     * and `justBumped` play no part in either.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as FilterObject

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

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + searchQuery.hashCode()
        result = 31 * result + categoryId.hashCode()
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
        return result
    }

    /**
     * Prints `topFilters` and `justBumped` too, even though equality ignores them.
     */
    override fun toString(): String {
        return "FilterObject(" +
                "searchQuery=$searchQuery, " +
                "categoryId=$categoryId, " +
                "brandIds=$brandIds, " +
                "brandId=$brandId, " +
                "locationIds=$locationIds, " +
                "locationType=$locationType, " +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "sortOptionId=$sortOptionId, " +
                "attributes=$attributes, " +
                "topFilters=$topFilters, " +
                "withImage=$withImage, " +
                "savedSearchId=$savedSearchId, " +
                "modelIds=$modelIds, " +
                "justBumped=$justBumped" +
                ")"
    }

    /**
     * Appends only attributes not already present, by `contains`. A value repeated inside
     * `additionalAttributes` is added twice if the filter lacked it. `savedSearchId` is cleared
     * only when something was added.
     */
    fun plusAttributes(additionalAttributes: List<Attribute>): FilterObject {
        val filter = this.clone()
        val list = mutableListOf<Attribute>()
        additionalAttributes.forEach {
            if (!filter.attributes.contains(it)) {
                list.add(it)
            }
        }
        if (list.isNotEmpty()) {
            filter.attributes.addAll(list)
            filter.savedSearchId = null
        }
        return filter
    }

}

/**
 * Builds new `brandIds`, `modelIds` and `locationIds` containers; the model map's value lists are
 * the same `List` instances. Attributes and top filters go through their own `copy()`. The
 * copy-on-write methods rely on this so that editing the clone's collections leaves the receiver's
 * unchanged.
 */
fun FilterObject.clone(): FilterObject {
    val model = FilterObject()
    model.searchQuery = searchQuery
    model.categoryId = categoryId
    model.brandId = brandId
    model.brandIds.addAll(brandIds)
    model.modelIds.putAll(modelIds)
    model.locationIds = locationIds.toMutableList()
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
 * Counts active criteria: one per selected attribute, one for any brand or model selection
 * together, one for a single `brandId`, and one for `withImage`. For example, two selected
 * attributes, `brandIds=[4]`, no `brandId` and `withImage` gives 4.
 */
fun FilterObject.count(): Int {
    var count = 0
    attributes.forEach {
        if (it.isSelected())
            count++
    }
    if (modelIds.isNotEmpty() || brandIds.isNotEmpty())
        count++
    brandId?.let {
        count++
    }
    if (withImage)
        count++
    return count
}

fun List<Attribute>.equalsTo(other: List<Attribute>): Boolean {
    // Entries with an empty key or value, or with the value "false", are dropped before the
    // comparison. The rest are compared by list equality, so order matters.
    val currentFilteredList = this.filter { it.queryKey.isNotNullOrEmpty() && it.value.isNotNullOrEmpty() && it.value != "false" }
    val newFilteredList = other.filter { it.queryKey.isNotNullOrEmpty() && it.value.isNotNullOrEmpty() && it.value != "false" }
    return currentFilteredList == newFilteredList
}
