package com.lorvotro.data.repository

import app.location.LocationSelection
import com.lorvotro.core.common.data.db.entity.CityEntity
import com.lorvotro.core.common.data.db.entity.DistrictEntity
import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.data.entity.model.remote.DistrictSuggestion
import com.lorvotro.data.entity.model.remote.GeoResponse
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.CompactAddressObject
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.RegionObject
import io.reactivex.Single
import io.reactivex.functions.BiFunction

internal fun ProvinceEntity.toProvinceObject() = ProvinceObject(id, name, slug, allowedToFilterByCity)

internal fun CityEntity.toCityObject() = CityObject(id, provinceId, name, slug, isCapital, allowedToFilterByDistrict,
    allowedToPostInDistrict, lat.toDoubleOrNull() ?: 0.0, lon.toDoubleOrNull() ?: 0.0)

internal fun DistrictEntity.toDistrictObject() = DistrictObject(id, cityId, name)

// Type 101 keeps districts shown in post listing, 102 and 104 those shown in filters; any other type keeps all.
internal fun List<DistrictEntity>.filterDistricts(districtType: Int): List<DistrictEntity> = when (districtType) {
    101 -> filter { it.showInPostListing }
    102, 104 -> filter { it.showInFilters }
    else -> this
}

/** A lookup by id as a location; cities holds exactly one element, null when no city was found. */
internal fun LocationSelection.toLocationObject(districtType: Int) = LocationObject(
    province?.toProvinceObject(),
    arrayListOf(city?.toCityObject()) as List<CityObject>,
    district = listOfNotNull(district).filterDistricts(districtType).firstOrNull()?.toDistrictObject()
)

/** The detected place read from the database: its city (else province) with parents, and its district when it has one. */
class DetectLocationMapper(private val repository: LocationRepositoryImpl, private val districtType: Int) :
    (GeoResponse) -> Single<LocationObject> {
    override fun invoke(it: GeoResponse): Single<LocationObject> {
        val dataSource = repository.dataSource
        val place = if ((it.city ?: 0L) != 0L) dataSource.getLocationById(LocationType.CITY.type, it.city!!)
        else dataSource.getLocationById(LocationType.PROVINCE.type, it.province ?: 0L)
        val districtId = it.district ?: 0L
        val located = if (districtId == 0L) place
        else place.zipWith(dataSource.getLocationById(LocationType.DISTRICT.type, districtId),
            BiFunction { location: LocationSelection, district: LocationSelection -> location.apply { this.district = district.district } })
        return located.map { location -> location.toLocationObject(districtType) }
    }
}

object LocationFromDbMapper : (LocationSelection) -> LocationObject {
    override fun invoke(it: LocationSelection) = it.toLocationObject(0)
}

/** The stored delivery selection with its address; zero ids mean none was chosen. */
object DeliveryLocationMapper : (SelectedLocationEntity) -> DeliveryLocationObject {
    override fun invoke(it: SelectedLocationEntity) = DeliveryLocationObject(
        ProvinceObject(it.provinceId, it.provinceName, "", false),
        CityObject(it.cityId, it.provinceId, it.cityName, "", false, it.allowedToFilterByDistrict, it.allowedToPostInDistrict,
            it.latitude ?: 0.0, it.longitude ?: 0.0),
        DistrictObject(it.districtId, it.cityId, it.districtName),
        CompactAddressObject(it.addressText, it.plaque, it.unit, it.postalCode),
        it.latitude,
        it.longitude,
        it.snapshotUrl
    )
}

class DistrictsMapper(private val districtType: Int) : (List<DistrictEntity>) -> List<DistrictObject> {
    override fun invoke(it: List<DistrictEntity>) = it.filterDistricts(districtType).map { district -> district.toDistrictObject() }
}

/** addresses list the province, then the city; districts are never filterable or postable by subset. */
class DistrictSuggestionFromDbMapper(private val districtType: Int) : (List<DistrictEntity>) -> List<LocationSuggestionObject> {
    override fun invoke(it: List<DistrictEntity>) = it.filterDistricts(districtType).map { d ->
        LocationSuggestionObject(d.id, d.cityId, d.provinceId, d.name, d.name, arrayListOf(d.provinceName, d.cityName),
            LocationType.DISTRICT, false, false)
    }
}

/** The server's districts of the searched city, with the names they matched. */
class DistrictSuggestionFromRemoteMapper(private val city: CityObject?) : (List<DistrictSuggestion>) -> List<LocationSuggestionObject> {
    override fun invoke(it: List<DistrictSuggestion>) = it.map { d ->
        LocationSuggestionObject(d.id, city?.id ?: 0L, city?.provinceId ?: 0L, d.name, d.matchedName, d.alternatives,
            LocationType.DISTRICT, false, false)
    }
}

/** The provinces of a multi-province filter, as its regions. */
object LocationDetailsSecondMapper : (List<ProvinceEntity>) -> List<RegionObject> {
    override fun invoke(it: List<ProvinceEntity>) = it.map { province -> RegionObject(province.id, province.name) }
}

internal fun List<CityEntity>.toCitySuggestions() = map {
    LocationSuggestionObject(it.id, it.id, it.provinceId, it.name, it.slug, arrayListOf(it.provinceName), LocationType.CITY,
        it.allowedToFilterByDistrict, it.allowedToPostInDistrict)
}
