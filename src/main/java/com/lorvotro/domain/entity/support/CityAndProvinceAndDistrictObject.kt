package com.lorvotro.domain.entity.support

import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.RegionObject
import java.io.Serializable

/**
 * Serializable; provinceId may be null, and districtsIds defaults to null rather than an empty
 * list.
 */
data class CityAndProvinceAndDistrictObject(
    val cities: List<CityObject>,
    val provinceId: Long?,
    val districtsIds: List<Long>? = null,
    val regions: List<RegionObject>
) : Serializable {
    /** The district picker's result: regions are the picked district ids, districts the regions. */
    constructor(
        cities: List<CityObject>,
        provinceId: Long?,
        regions: List<Long>?,
        districts: ArrayList<RegionObject>
    ) : this(cities, provinceId, regions, districts as List<RegionObject>)
}
