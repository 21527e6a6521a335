package com.lorvotro.domain.entity

import java.io.Serializable

/**
 * Java serialization also needs the nested location types to be serializable.
 */
data class LocationObject(
    val province: ProvinceObject?,
    val cities: List<CityObject>,
    val regions: List<RegionObject>? = null,
    val district: DistrictObject?,
) : DomainObject, Serializable {
    // Drops null cities and entries whose id or province id is zero.
    fun citiesWithFilterNotAllIran(): List<CityObject> {
        return cities.filterNotNull()
            .filterNot { it.id == 0L || it.provinceId == 0L }
    }

    fun getAllLocationObjects(): List<AllLocationsObject> {
        // Null regions yield an empty list.
        return regions?.map { it.getAllLocationObjects() }.orEmpty()
    }
}
