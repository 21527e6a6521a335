/*
 * Groups a category ID with a location type and location ID, all required and non-null.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LocationType

data class LableParametersObject(
    val categoryId: Long,
    val locationType: LocationType,
    val locationId: Long
):DomainObject
