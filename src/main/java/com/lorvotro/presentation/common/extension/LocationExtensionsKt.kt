/*
 * Formats a location as display text. With more than one city, it returns only the city count.
 * Otherwise it joins the province, first city and district names with commas, skipping empty or
 * missing parts.
 */
package com.lorvotro.presentation.common.extension

import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.LocationObject

/**
 * Example: province Alpha, one city Beta and no district give "Alpha, Beta"; without a province
 * the result is ", Beta".
 */
fun locationToString(locationObject: LocationObject) = when {
    (locationObject.cities.size > 1) -> locationObject.cities.size.toString()
    else -> {
        "${locationObject.province?.name ?: ""}${
            locationObject.cities.getOrNull(0)?.let { city: CityObject ->
                if ((city.name.length > 0)) ", ${city.name}" else ""
            } ?: ""
        }${
            locationObject.district?.let { district: DistrictObject ->
                if ((district.name.length > 0)) ", ${district.name}" else ""
            } ?: ""
        }"
    }
}
