package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.RegionObject

object SelectedLocationMapper : (SelectedLocationEntity) -> LocationObject {

    override fun invoke(it: SelectedLocationEntity): LocationObject {
        // With zero or one entry in cities, a single city is built from the top-level fields and
        // that entry's slug instead, so an empty list still yields exactly one city.
        val cities = if (it.cities.size <= 1) {
            arrayListOf(
                    CityObject(
                            it.cityId,
                            it.provinceId,
                            it.cityName,
                            it.cities.getOrNull(0)?.slug.orEmpty(),
                            false,
                            it.allowedToFilterByDistrict,
                            it.allowedToPostInDistrict,
                            it.latitude ?: 0.0,
                            it.longitude ?: 0.0
                )
            )
        } else {
            // Unlike the single-city branch, which fills coordinates from latitude and longitude,
            // cities mapped from cities always get 0.0 for both.
            it.cities.map { city ->
                CityObject(
                        city.id,
                        city.provinceId,
                        city.name,
                        city.slug,
                        city.isCapital,
                        city.allowedToFilterByDistrict,
                        city.allowedToPostInDistrict,
                        0.0,
                        0.0
                )
            }
        }

        return LocationObject(
                ProvinceObject(it.provinceId, it.provinceName, "", false),
                cities,
                it.regions.map { region -> RegionObject(region.id, region.name) },
                DistrictObject(it.districtId, it.cityId, it.districtName)
        )
    }
}
