/*
 * Serves location data from several places. Province, city and district rows come from their DAOs,
 * the user's selected location is read and written through SelectedLocationDao, and location
 * detection and district suggestions go to LocationDataService. Selection writes are handed to
 * SaveSelectedLocationCallable or a mapper, and preference access to LocationPreferenceCallable;
 * each receives this instance and reaches the DAO or preferences through its public fields. The
 * Completable and Single sources built with fromCallable or fromAction do no work until something
 * subscribes.
 */
package com.lorvotro.data.datasource.location

import com.lorvotro.core.common.data.db.dao.CityDao
import com.lorvotro.core.common.data.db.dao.DistrictDao
import com.lorvotro.core.common.data.db.dao.ProvinceDao
import com.lorvotro.core.common.data.db.dao.SelectedLocationDao
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.network.LocationDataService
import com.lorvotro.domain.entity.SelectedLocationType
import app.location.LocationSelection
import app.repository.DataRepository
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.domain.entity.LocationType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.osmdroid.tileprovider.modules.CompletableUseCase
import javax.inject.Inject

class LocationDataSourceImpl @Inject constructor(

    val provinceDao: ProvinceDao,

    val cityDao: CityDao,

    val districtDao: DistrictDao,

    val preferencesHelper: PreferencesStore,

    val selectedLocationDao: SelectedLocationDao,

    val api: LocationDataService

) : LocalLocationDataSource, DataRepository.LocationMarker {

    override fun getSelectedLocation(locationType: Int?): Flowable<SelectedLocationEntity> {
        // Only the delivery type gets the mapper that is handed this instance. Any other type,
        // including null, uses the shared mapper, and the DAO query receives the same type in both
        // branches.
        if (locationType != null && locationType == SelectedLocationType.DELIVERY.ordinal) {
            return selectedLocationDao.select(locationType)
                .map(SmartLocationDataSourceGetDeliveryLocationByType(this))
        }
        return selectedLocationDao.select(locationType)
            .map(SmartLocationDataSourceGetSelectedLocation)
    }

    override fun setSelectedLocation(
        selectedLocationEntity: SelectedLocationEntity,
        replace: Boolean
    ): Completable {
        // Entities without a province and with at most one city, entities with several cities,
        // and single-province entities (resolved through the province table) are stored differently
        return if (selectedLocationEntity.provinceId == 0L && selectedLocationEntity.cities.size <= 1) {
            // Here replace is forced to false, whatever the caller passed. For example, provinceId
            // 0 with no cities lands here, while provinceId 0 with two cities goes to the next
            // branch.
            Completable.fromCallable(SaveSelectedLocationCallable(selectedLocationEntity, this, false))
        } else {
            if (selectedLocationEntity.cities.size > 1) {
                Completable.fromCallable(
                    SaveSelectedLocationCallable(selectedLocationEntity, this, replace)
                )
            } else {
                // With a province and at most one city, the province row is loaded first and the
                // save happens inside the mapper, which is handed the entity, this instance and
                // replace.
                provinceDao.select(selectedLocationEntity.provinceId).flatMapCompletable(
                    SmartLocationDataSourceSetSelectedLocation(
                        selectedLocationEntity,
                        this,
                        replace
                    )
                )
            }
        }
    }

    override fun detectLocation(latitude: Double, longitude: Double) =
        CompletableUseCase.mapSingleErrors(api.detectLocation(latitude, longitude)).map(
            SmartLocationDataSourceDetectLocation
        )


    // No DAO query clears every type at once: each selection type's row is removed.
    override fun clearSelectedLocation(): Completable = Completable.fromAction {
        // Because the loop is driven by SelectedLocationType.values(), a type added to the enum is
        // cleared as well.
        SelectedLocationType.values().forEach { selectedLocationDao.removeAll(it.ordinal) }
    }

    /** Clears the stored selection of this type (sign-out clears the delivery location). */
    override fun setSelectedLocationType(type: Int): Completable = Completable.fromAction {
        selectedLocationDao.removeAll(type)
    }

    /**
     * Index 0 reads the flag, which defaults to false until index 1 writes true. The callable
     * returns Any?, hence the cast.
     */
    override fun isLocationChangedShown(): Single<Boolean> =
        Single.fromCallable(LocationPreferenceCallable(this, 0)).map { it as Boolean }

    override fun setLocationChangedShown(): Completable = Completable.fromCallable(LocationPreferenceCallable(this, 1))

    /**
     * LocationPreferenceCallable, given an index other than 0 or 1, writes this flag to false;
     * until then it defaults to true.
     */
    override fun getLocationAskPermission(): Single<Boolean> = Single.fromCallable {
        (preferencesHelper as AppPreferences).sharedPreferences.getBoolean("LOCATION_ASK_PERMISSION", true)
    }

    // A district brings its city and province, a city its province; unknown ids stay null.
    override fun getLocationById(type: Int, id: Long): Single<LocationSelection> = Single.fromCallable {
        LocationSelection().apply {
            when (type) {
                LocationType.DISTRICT.type -> {
                    district = districtDao.selectSync(id)
                    city = district?.let { cityDao.selectSync(it.cityId) }
                }
                // A city type loads only the city, and any type not matched above is read as a
                // province id.
                LocationType.CITY.type -> city = cityDao.selectSync(id)
                else -> province = provinceDao.selectSync(id)
            }
            // Example: district 7 with cityId 3 leaves province null, so city 3's provinceId is
            // used. The district's own provinceId is used only when the city wasn't found.
            if (province == null) {
                province = (city?.provinceId ?: district?.provinceId)?.let { provinceDao.selectSync(it) }
            }
        }
    }

    override fun getProvincesFromDbSync() = provinceDao.selectAll()

    override fun getProvincesFromDbSync(provinceIds: List<Long>) = provinceDao.selectAll(provinceIds)

    override fun getCitiesFromDb(provinceId: Long) = cityDao.selectAll(provinceId)

    override fun getCitiesFromDbSync(provinceIds: List<Long>) = cityDao.selectAll(provinceIds)

    override fun getDistrictsFromDb(cityId: Long) = districtDao.selectAll(cityId)

    // Same two patterns as the name suggestions: the name starts with the text, or a later word does.
    override fun getDistrictSuggestionFromDB(cityId: Long?, searchText: String) =
        districtDao.selectByCityIdSync(cityId, "$searchText%", "% $searchText%")

    /**
     * Unlike the database lookup, the raw text goes to the service without the % patterns, and the
     * text comes before the city id.
     */
    override fun getDistrictSuggestionFromRemote(searchText: String, cityId: Long?) =
        api.districtSuggestion(searchText, cityId)
}
