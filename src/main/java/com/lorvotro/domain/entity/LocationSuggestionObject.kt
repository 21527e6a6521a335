/*
 * Serializable location suggestion with district, city and province ids, names, alternatives, a
 * type, subset permissions and coordinates that default to 0.0.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class LocationSuggestionObject constructor(
    val districtId: Long,
    val cityId: Long,
    val provinceId: Long,
    val name: String,
    val matchedName: String,
    val alternatives: List<String>,
    val locationType: LocationType,
    val allowedToFilterBySubset: Boolean,
    val allowedToPostInSubset: Boolean,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
) : DomainObject, Serializable {

    /**
     * Declared outside the constructor, so the data-class equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false

}
