/*
 * Serves location lookup, selected-location storage and place-name search over one local location
 * data source. Most methods pass straight through and map the result with a
 * Function1Adapter-wrapped mapper, then cast to the declared stream type. The suggestion methods
 * instead cast the source to LocationDataSourceImpl and query its province, city and district DAOs
 * synchronously inside fromCallable, so the work runs on the subscribing thread. Selected and
 * delivery locations share one setSelectedLocation store, told apart by location type.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.data.datasource.location.LocalLocationDataSource
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.SearchLevel
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.location.CitySuggestObject
import com.lorvotro.domain.entity.location.ProvinceSuggestObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import domain.LocationRepository2

class LocationRepositoryImpl @Inject constructor(val dataSource: LocalLocationDataSource) :
    LocationRepository2 {

    /**
     * The mapper gets this repository and appVersion and returns a Single of its own, which
     * flatMap joins into the result.
     */
    override fun detectLocation(latitude: Double, longitude: Double, userId: Int?, appVersion: Int): Single<LocationObject> = dataSource.detectLocation(
        latitude,
        longitude
    ).flatMap { DetectLocationMapper(this, appVersion)(it) }

    /**
     * The location of this type and id, read from the database.
     */
    override fun detectLocation(type: Int, id: Long): Single<LocationObject> = dataSource.getLocationById(type, id).map(
        Function1Adapter(LocationFromDbMapper, 4)) as Single<LocationObject>

    override fun getSelectedLocation(type: Int?): Flowable<LocationObject> = dataSource.getSelectedLocation(type).map(
        Function1Adapter(SelectedLocationMapper, 5)) as Flowable<LocationObject>

    /**
     * Reads the same store as getSelectedLocation, fixed to DELIVERY's ordinal, so it sees what
     * setDeliveryLocation writes.
     */
    override fun getDeliveryLocation(): Flowable<DeliveryLocationObject> = dataSource.getSelectedLocation(SelectedLocationType.DELIVERY.ordinal).map(
        Function1Adapter(DeliveryLocationMapper, 15)) as Flowable<DeliveryLocationObject>

    override fun clearSelectedLocation(): Completable = dataSource.clearSelectedLocation()

    override fun provinces(): Flowable<List<DomainObject>> = dataSource.getProvincesFromDbSync().map(
        Function1Adapter(ProvincesMapper, 11)) as Flowable<List<DomainObject>>

    override fun cities(discoveryId: Long): Flowable<List<CityObject>> = dataSource.getCitiesFromDb(
        discoveryId).map(Function1Adapter(CityObjectListMapper, 10)) as Flowable<List<CityObject>>

    /**
     * discoveryId only reaches the mapper; the query filters by cityId alone.
     */
    override fun districts(discoveryId: Int, cityId: Long): Flowable<List<DistrictObject>> = dataSource.getDistrictsFromDb(
        cityId).map(Function1Adapter(DistrictsMapper(discoveryId), 6)) as Flowable<List<DistrictObject>>

    override fun districtSuggestionFromDB(
        searchText: String,
        city: CityObject?,
        discoveryId: Int
    ): Observable<List<LocationSuggestionObject>> {
        // A null city gives a null cityId, which the data source receives as is.
        val cityId = city?.id

        return dataSource.getDistrictSuggestionFromDB(cityId, searchText).map(
                Function1Adapter(DistrictSuggestionFromDbMapper(discoveryId), 12)) as Observable<List<LocationSuggestionObject>>
    }

    /**
     * The city object, possibly null, goes to the mapper, while only its id goes to the remote
     * query.
     */
    override fun districtSuggestionFromRemote(searchText: String, city: CityObject?): Observable<List<LocationSuggestionObject>> = dataSource.getDistrictSuggestionFromRemote(
        searchText,
        city?.id
    ).map(Function1Adapter(DistrictSuggestionFromRemoteMapper(city), 9)) as Observable<List<LocationSuggestionObject>>

    /**
     * zip pairs the n-th emission of each stream, so a pair appears only after both have emitted;
     * both queries use the same provinceIds.
     */
    override fun locationDetails(provinceIds: List<Long>): Flowable<Pair<List<CityObject>, List<RegionObject>>> = Flowable.zip(
        dataSource.getCitiesFromDbSync(provinceIds).map(Function1Adapter(CityObjectListMapper, 13)) as Flowable<List<CityObject>>,
        dataSource.getProvincesFromDbSync(provinceIds).map(Function1Adapter(LocationDetailsSecondMapper, 14)) as Flowable<List<RegionObject>>,
        BiFunction { cities: List<CityObject>, regions: List<RegionObject> -> Pair(cities, regions) })

    override fun setSelectedLocation(selectedLocationEntity: SelectedLocationEntity, replace: Boolean): Completable =
        dataSource.setSelectedLocation(selectedLocationEntity, replace)

    // The entity's own locationType decides the row, so the caller sets it to DELIVERY's ordinal.
    override fun setDeliveryLocation(selectedLocationEntity: SelectedLocationEntity, replace: Boolean): Completable =
        dataSource.setSelectedLocation(selectedLocationEntity, replace)

    override fun isLocationChangedShown(): Single<Boolean> = dataSource.isLocationChangedShown()

    override fun setLocationChangedShown(): Completable = dataSource.setLocationChangedShown()

    override fun getLocationAskPermission(): Single<Boolean> = dataSource.getLocationAskPermission()

    /**
     * Provinces first, then cities, then (search level three) districts. "$q%" matches names that
     * start with the text, "% $q%" a later word that does. fromCallable delays the lookup until
     * subscription.
     */
    override fun provinceSuggestion(params: ProvinceSuggestObject): Observable<List<LocationSuggestionObject>> = Observable.fromCallable {
        // Throws ClassCastException if another LocalLocationDataSource implementation is bound.
        val ds = dataSource as LocationDataSourceImpl
        val q = params.searchText
        mutableListOf<LocationSuggestionObject>().apply {
            // orEmpty makes a null result add nothing. Hyphens in the slug become spaces, so
            // "north-east" reads "north east"; the id fills all three id slots and
            // allowedToFilterByCity both flags.
            addAll(ds.provinceDao.selectByNameSync("$q%", "% $q%").orEmpty().map {
                LocationSuggestionObject(it.id, it.id, it.id, it.slug.replace("-", " "), it.name, mutableListOf(),
                    LocationType.PROVINCE, it.allowedToFilterByCity, it.allowedToFilterByCity)
            })
            // With q = "ab" the patterns are "ab%" and "% ab%", the same for every table searched.
            addAll(ds.cityDao.selectByNameSync("$q%", "% $q%").toCitySuggestions())
            // The count is compared with THREE's ordinal, so reordering SearchLevel's constants
            // changes which count adds districts.
            if (params.searchLevelCount == SearchLevel.THREE.ordinal) {
                addAll(DistrictSuggestionFromDbMapper(params.from)(ds.districtDao.selectByNameSync("$q%", "% $q%")))
            }
        }
    }

    /** The cities, then (search level three) districts, of the chosen province that match the text. */
    override fun citySuggestion(params: CitySuggestObject): Observable<List<LocationSuggestionObject>> = Observable.fromCallable {
        val ds = dataSource as LocationDataSourceImpl
        val q = params.searchText
        // A null province object passes a null provinceId to both DAO queries.
        val provinceId = params.provinceObject?.id
        mutableListOf<LocationSuggestionObject>().apply {
            addAll(ds.cityDao.selectByNameAndIdSync("$q%", "% $q%", provinceId).toCitySuggestions())
            if (params.searchLevelCount == SearchLevel.THREE.ordinal) {
                // Districts reuse the mapper from the database district search, keyed by
                // params.from.
                addAll(DistrictSuggestionFromDbMapper(params.from)(ds.districtDao.selectByNameAndIdSync("$q%", "% $q%", provinceId)))
            }
        }
    }
}
