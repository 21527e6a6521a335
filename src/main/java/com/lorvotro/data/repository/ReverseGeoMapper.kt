/*
 * Builds a DeliveryLocationObject from a GeoResponse, taking only province, city and district ids,
 * address fields and the snapshot URL from the response. Every name and title becomes an empty
 * string, every flag false and both coordinates 0.0, so callers must look those up elsewhere. The
 * result is handed to z.n and returned as d0.
 */
package com.lorvotro.data.repository

import com.microsoft.clarity.hs.d0
import com.microsoft.clarity.hs.z
import com.microsoft.clarity.la.r
import com.lorvotro.data.entity.model.remote.GeoResponse
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.CompactAddressObject
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.ProvinceObject

class ReverseGeoMapper(
        private val repository: LocationRepositoryImpl
) : (GeoResponse) -> d0<out DeliveryLocationObject> {

    /**
     * Ids pass through r.e, and the same province id fills both the province and the city's
     * provinceId, while the city id fills the district's cityId, keeping the levels linked.
     */
    override fun invoke(it: GeoResponse): d0<out DeliveryLocationObject> {
        // A null address yields null address, plaque and postalCode, while number is always empty.
        return z.n(
                DeliveryLocationObject(
                        province = ProvinceObject(
                                id = r.e(it.province),
                                name = "",
                                iconUrl = "",
                                isHot = false
                        ),
                        city = CityObject(
                                id = r.e(it.city),
                                provinceId = r.e(it.province),
                                cityTitle = "",
                                provinceTitle = "",
                                isAvailable = false,
                                hasDistricts = false,
                                isPrimary = false,
                                latitude = 0.0,
                                longitude = 0.0
                        ), district = DistrictObject(
                        id = r.e(it.district),
                        cityId = r.e(it.city),
                        name = ""
                ), address = CompactAddressObject(
                        address = it.address?.address,
                        plaque = it.address?.plaque,
                        number = "",
                        postalCode = it.address?.postalCode
                ),
                        snapshotUrl = it.snapshotUrl
                ))
    }
}
