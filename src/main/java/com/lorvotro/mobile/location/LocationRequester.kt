package com.lorvotro.mobile.location

import com.lorvotro.mobile.Lorvotro
import com.lorvotro.mobile.items.logic.CityModelDao
import com.lorvotro.mobile.items.logic.DistrictModelDao
import com.lorvotro.mobile.items.logic.ProvinceModelDao

/**
 * Names of a place and the places above it, read from the older version's province, city and
 * district tables (greenDAO).
 */
class LocationRequester {

    /**
     * From the province down: a city (type 1) gives province and city, a district (type 2)
     * province, city and district. An unknown place or type gives an empty list.
     */
    fun getLocationNames(locationId: Long, locationType: Int): List<String> {
        val session = Lorvotro.getDaoSession()
        val names = ArrayList<String>()
        var cityId = locationId
        if (locationType == 2) {
            val district = session.districtModelDao.queryBuilder()
                    .where(DistrictModelDao.Properties.DistrictID.eq(locationId))
                    .limit(1).list().firstOrNull() ?: return emptyList()
            names.add(district.name)
            cityId = district.cityID
        } else if (locationType != 1) {
            return emptyList()
        }
        val city = session.cityModelDao.queryBuilder()
                .where(CityModelDao.Properties.CityID.eq(cityId))
                .limit(1).list().firstOrNull() ?: return emptyList()
        names.add(0, city.name)
        session.provinceModelDao.queryBuilder()
                .where(ProvinceModelDao.Properties.ProvinceID.eq(city.provinceID))
                .limit(1).list().firstOrNull()?.let { names.add(0, it.name) }
        return names
    }
}
