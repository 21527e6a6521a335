package com.lorvotro.domain.entity

/**
 * Map [AllLocationsObject] to [RegionObject].
 */
fun AllLocationsObject.mapToRegionObject(): RegionObject {
    // Only id and title carry over; titlePrefix, icon and isSelected are dropped.
    return RegionObject(
        id = id,
        name = title
    )
}
