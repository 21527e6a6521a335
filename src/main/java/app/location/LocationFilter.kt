/*
 * Holds a location's key, name, type, parent and slug, each of which may be null, with its cities
 * and regions.
 */
package app.location

import com.lorvotro.domain.entity.LocationType

/**
 * This is a plain class, not a data class, so it has no copy method and uses identity equality.
 */
class LocationFilter(
    val key: Long?,
    val name: String?,
    val locationType: LocationType?,
    val parentKey: Long?,
    val cities: ArrayList<Any?>,
    val regions: ArrayList<Any?>,
    val slug: String?,
)
