/*
 * Bundles cities and regions with optional province and district data.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class CityAndProvinceObject(
    val cities: List<CityObject>,
    val provinceId: Long?,
    val districtId: Long? = null,
    val regions: List<RegionObject>,
    val provinceName: String? = null
) : Serializable {
    /**
     * Rebuilt on every read, with one entry per region that passes its id and name and leaves the
     * other two arguments null.
     */
    val allLocationObjects: List<AllLocationsObject>
        get() = regions.map { AllLocationsObject(it.id, null, it.name, null) }
}
