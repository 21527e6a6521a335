/*
 * Serializable city record with coordinates and district permission flags.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class CityObject(
    val id: Long,
    val provinceId: Long,
    val name: String,
    val slug: String,
    var isCapital: Boolean,
    var allowedToFilterByDistrict: Boolean,
    val allowedToPostInDistrict: Boolean,
    val latitude: Double,
    val longitude: Double
) : DomainObject, Serializable {
    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected = false

    /**
     * Short form that sets an empty slug, all three flags false and coordinates 0.0.
     */
    constructor(id: Long, provinceId: Long, name: String) :
        this(id, provinceId, name, "", false, false, false, 0.0, 0.0)
}
