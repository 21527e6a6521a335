/*
 * Maps an integer code back to its location type.
 */
package com.lorvotro.domain.entity

fun getLocationType(type: Int): LocationType {

    return when (type) {
        LocationType.CITY.type -> LocationType.CITY
        LocationType.COUNTRY.type -> LocationType.COUNTRY
        LocationType.DISTRICT.type -> LocationType.DISTRICT
        // An unknown code such as 7 also falls back to PROVINCE, so callers can't tell it apart
        // from code 0.
        LocationType.PROVINCE.type -> LocationType.PROVINCE
        else -> LocationType.PROVINCE
    }
}
