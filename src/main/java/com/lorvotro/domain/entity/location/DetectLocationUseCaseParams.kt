/*
 * Bundles optional coordinates, location id and location type as inputs for location detection,
 * with equality based on those four fields only.
 */
package com.lorvotro.domain.entity.location

import com.lorvotro.domain.entity.LocationType

class DetectLocationUseCaseParams(
        val latitude: Double?,
        val longitude: Double?,
        val from: Int,
        val locationId: Long? = null,
        val locationType: LocationType? = null,
        val includeAddress : Int? = null
) {

    /**
     * from and includeAddress are ignored, so two params that differ only there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DetectLocationUseCaseParams) return false

        return latitude == other.latitude
                && longitude == other.longitude
                && locationId == other.locationId
                && locationType == other.locationType
    }

    /**
     * Mirrors equals; a null locationType adds 0, and null Double or Long fields hash to 0.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + locationId.hashCode()
        result = 31 * result + (locationType?.type ?: 0)
        return result
    }

}
