/*
 * Converts a posted-ad location into a LocationObject: region becomes both province name and slug,
 * city fills a one-element city list, numeric fields are zero, flags are false, and a null
 * neighbourhood becomes empty.
 */
package com.lorvotro.domain.entity

fun PostedAdLocationObject.toLocationObject() = LocationObject(
    ProvinceObject(0, region, region, false),
    arrayListOf(
        CityObject(
            0, 0, city, city,
            false, false, false, 0.0, 0.0
        )
    ),
    district = DistrictObject(0, 0, neighbourhood.orEmpty())
)
