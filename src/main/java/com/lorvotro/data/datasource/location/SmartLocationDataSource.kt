/*
 * Serves location data by combining local province, city, district and saved-selection tables with
 * a remote location service and stored preferences. Suggestion searches query the local tables
 * with prefix patterns and merge the rows into one list, adding districts only at the third search
 * level. Saved selections are read as streams keyed by a type number, with a placeholder when none
 * exists. They are written after the province name is filled in when needed.
 */
package com.lorvotro.data.datasource.location

import com.microsoft.clarity.hs.Completable
import com.microsoft.clarity.hs.Flowable
import com.microsoft.clarity.hs.Maybe
import com.microsoft.clarity.hs.Observable
import com.microsoft.clarity.hs.Single
import com.microsoft.clarity.md.LocationDataSource
import com.microsoft.clarity.ne.CityDao
import com.microsoft.clarity.ne.DistrictDao
import com.microsoft.clarity.ne.ProvinceDao
import com.microsoft.clarity.ne.SelectedLocationDao
import com.microsoft.clarity.oe.toCitySuggestionObjects
import com.microsoft.clarity.oe.toDistrictSuggestionObjects
import com.microsoft.clarity.qe.LocationResult
import com.microsoft.clarity.re.CityEntity
import com.microsoft.clarity.re.DistrictEntity
import com.microsoft.clarity.re.ProvinceEntity
import com.microsoft.clarity.re.SelectedLocationEntity
import com.microsoft.clarity.uc.PreferencesHelper
import com.lorvotro.data.extension.wrapCompletableResult
import com.lorvotro.data.extension.wrapFlowableResult
import com.lorvotro.data.extension.wrapObservableResult
import com.lorvotro.data.extension.wrapSingleResult
import com.lorvotro.data.network.LocationDataService
import com.lorvotro.data.entity.model.remote.GeoResponse
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.SearchLevel
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.location.CitySuggestObject
import com.lorvotro.domain.entity.location.ProvinceSuggestObject

class SmartLocationDataSource(
    private val provinceDao: ProvinceDao,
    private val cityDao: CityDao,
    private val districtDao: DistrictDao,
    private val preferencesHelper: PreferencesHelper,
    private val selectedLocationDao: SelectedLocationDao,
    private val api: LocationDataService
) : LocationDataSource {

    override fun clearLocationCache(): Completable =
        Completable.fromCallable { preferencesHelper.clearLocationDatabase() }

    override fun clearSelectedLocation(): Completable =
        Completable.fromCallable { selectedLocationDao.clearAll() }

    /**
     * A null type completes without deleting anything; otherwise only the selection saved under
     * that type is removed.
     */
    override fun deleteLocation(type: Int?): Completable {
        return Completable.fromCallable {
            if (type != null) {
                selectedLocationDao.deleteSelection(type)
            }
        }.wrapCompletableResult()
    }

    /**
     * The service answers with a list, and only its first element is passed on, so one lat/lng
     * pair yields one GeoResponse.
     */
    override fun detectLocation(lat: Double, lng: Double): Single<GeoResponse> =
        api.detectLocation(lat, lng).wrapSingleResult().map { it[0] }

    /**
     * Unlike searchDistricts, this asks the remote service; a null cityObject sends a null id.
     */
    override fun getDistrictSuggestions(
        searchText: String,
        cityObject: CityObject?
    ): Observable<List<DistrictEntity>> =
        api.districtSuggestion(searchText, cityObject?.id).wrapObservableResult()

    /**
     * Searches within one province and appends matching districts only at the third search level,
     * so cities always come before districts in the result.
     */
    override fun getCitySuggestions(suggestObject: CitySuggestObject): List<LocationSuggestionObject> {
        val suggestions = mutableListOf<LocationSuggestionObject>()
        // The patterns place the search text at the start and, after '% ', at a later word: for
        // 'ab' they are 'ab%' and '% ab%', which in SQL LIKE terms match 'abc' and 'new abc'.
        suggestions.addAll(
            cityDao.searchInProvince(
                "${suggestObject.searchText}%",
                "% ${suggestObject.searchText}%",
                suggestObject.provinceObject?.id
            ).toCitySuggestionObjects()
        )
        // The count is compared with the ordinal of SearchLevel.THREE, so reordering that enum
        // changes which count pulls in districts.
        if (suggestObject.searchLevelCount == SearchLevel.THREE.ordinal) {
            suggestions.addAll(
                districtDao.searchInProvince(
                    "${suggestObject.searchText}%",
                    "% ${suggestObject.searchText}%",
                    suggestObject.provinceObject?.id
                ).toDistrictSuggestionObjects(suggestObject.from)
            )
        }
        return suggestions
    }

    /**
     * Merges provinces, then cities, then, at the third level, districts matching the same two
     * patterns, searching across all provinces.
     */
    override fun getProvinceSuggestions(suggestObject: ProvinceSuggestObject): List<LocationSuggestionObject> {
        val suggestions = mutableListOf<LocationSuggestionObject>()
        suggestions.addAll(
            provinceDao.search(
                "${suggestObject.searchText}%",
                "% ${suggestObject.searchText}%"
            ).map {
                // The province id fills the first three fields and isPopular the last two; the
                // slug's hyphens become spaces, so 'north-east' shows as 'north east'.
                LocationSuggestionObject(
                    it.id,
                    it.id,
                    it.id,
                    it.slug.replace("-", " "),
                    it.name,
                    ArrayList(),
                    LocationType.PROVINCE,
                    it.isPopular,
                    it.isPopular
                )
            }
        )
        suggestions.addAll(
            cityDao.search(
                "${suggestObject.searchText}%",
                "% ${suggestObject.searchText}%"
            ).toCitySuggestionObjects()
        )
        if (suggestObject.searchLevelCount == SearchLevel.THREE.ordinal) {
            suggestions.addAll(
                districtDao.search(
                    "${suggestObject.searchText}%",
                    "% ${suggestObject.searchText}%"
                ).toDistrictSuggestionObjects(suggestObject.from)
            )
        }
        return suggestions
    }

    override fun getSelectedLocation(type: Int?): Flowable<SelectedLocationEntity> =
        if (type != null && type == SelectedLocationType.DELIVERY.ordinal) {
            // Each list the DAO emits is reduced to its first row, or to
            // SelectedLocationEntity.empty() when the list is empty.
            selectedLocationDao.getByType(type).map { deliverySelectResult ->
                deliverySelectResult.firstOrNull()?.let { selectedLocation ->
                    // A delivery location without coordinates takes them from its city
                    if (selectedLocation.latitude == 0.0 || selectedLocation.longitude == 0.0) {
                        // A zero in either coordinate triggers the lookup; the row is changed in
                        // place to the city's coordinates, and if the city is not found the result
                        // is empty() rather than the row without coordinates.
                        cityDao.getById(selectedLocation.cityId)?.let {
                            selectedLocation.latitude = it.latitude.toDouble()
                            selectedLocation.longitude = it.longitude.toDouble()
                            selectedLocation
                        } ?: SelectedLocationEntity.empty()
                    } else {
                        selectedLocation
                    }
                } ?: SelectedLocationEntity.empty()
            }
        } else {
            selectedLocationDao.getByType(type).map {
                // Without a saved row, this branch emits an inline placeholder with zero ids,
                // empty strings, zero coordinates and empty lists instead of empty().
                it.firstOrNull() ?: SelectedLocationEntity(
                    0,
                    0L,
                    "",
                    0L,
                    "",
                    0L,
                    "",
                    "",
                    "",
                    "",
                    "",
                    0.0,
                    0.0,
                    false,
                    null,
                    false,
                    ArrayList<CityEntity>(),
                    ArrayList<RegionObject>()
                )
            }
        }

    /**
     * Reads use blocking calls inside the Single: a saved selection of this type wins; otherwise a
     * null id gives an empty LocationResult, and any other id pairs that province with the first
     * province in the table.
     */
    override fun getLocationResult(id: Long?, type: Int?): Single<LocationResult> =
        Single.m {
            val selectedLocation = selectedLocationDao.getByType(type).blockingFirst().firstOrNull()
            if (selectedLocation != null) {
                LocationResult(selectedLocation)
            } else {
                if (id == null) {
                    LocationResult()
                } else {
                    LocationResult(
                        provinceDao.select(id).blockingGet(),
                        provinceDao.getAll().blockingFirst().firstOrNull()
                    )
                }
            }
        }

    /**
     * Local counterpart of getDistrictSuggestions, matching within one city; the city id comes
     * before the two patterns here.
     */
    override fun searchDistricts(
        searchText: String,
        cityObject: CityObject?
    ): Observable<List<DistrictEntity>> =
        districtDao.searchInCity(
            cityObject?.id,
            "${searchText}%",
            "% ${searchText}%"
        )

    /**
     * Branches are checked in order: provinceId 0 with at most one city saves with the cancelled
     * flag forced false; more than one city saves as given; otherwise the province is looked up so
     * its name can be stored. With provinceId 5, three cities take the second branch and zero
     * cities the third.
     */
    override fun setSelectedLocation(
        selectedLocationEntity: SelectedLocationEntity,
        isCancelled: Boolean
    ): Completable =
        if (selectedLocationEntity.provinceId == 0L && selectedLocationEntity.cities.size <= 1) {
            Completable.fromCallable {
                selectedLocationDao.save(selectedLocationEntity, selectedLocationEntity.type, false)
            }
        } else if (selectedLocationEntity.cities.size > 1) {
            Completable.fromCallable {
                selectedLocationDao.save(selectedLocationEntity, selectedLocationEntity.type, isCancelled)
            }
        } else {
            provinceDao.select(selectedLocationEntity.provinceId).flatMapCompletable {
                Completable.fromCallable {
                    // The entity is changed before saving, so the caller's object also carries the
                    // province name.
                    selectedLocationEntity.provinceName = it.name
                    selectedLocationDao.save(
                        selectedLocationEntity,
                        selectedLocationEntity.type,
                        isCancelled
                    )
                }
            }
        }

    override fun getDistricts(cityId: Long): Flowable<List<DistrictEntity>> =
        districtDao.getByCity(cityId).wrapFlowableResult()

    override fun getCities(provinceId: Long): Flowable<List<CityEntity>> =
        cityDao.getByProvince(provinceId).wrapFlowableResult()

    override fun getProvinces(): Flowable<List<ProvinceEntity>> =
        provinceDao.getAll().wrapFlowableResult()

    override fun getProvince(id: Long): Maybe<ProvinceEntity> = provinceDao.select(id)

    override fun getCity(id: Long): Maybe<CityEntity> = cityDao.select(id)

    override fun getDistrict(id: Long): Maybe<DistrictEntity> = districtDao.select(id)

    /**
     * The preference is read when this method is called, not on subscription, because Single.just
     * takes a ready value.
     */
    override fun isLocationEnabled(): Single<Boolean> = Single.just(preferencesHelper.isLocationEnabled())

    /**
     * Queries with a null type and is true when the first emitted list has any row.
     */
    override fun hasSelectedLocation(): Single<Boolean> =
        Single.m { selectedLocationDao.getByType(null).blockingFirst().isNotEmpty() }

}
