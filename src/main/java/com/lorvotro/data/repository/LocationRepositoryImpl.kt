package com.lorvotro.data.repository

import com.google.android.exoplayer2.metadata.id3.a_2
import com.lorvotro.data.datasource.location.LocationMarker
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.SelectedLocationType
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import domain.LocationRepository2

class LocationRepositoryImpl @Inject constructor(private val dataSource: LocationMarker) :
    LocationRepository2 {

    /**
     * flatMap lets the mapper return a further Single. The mapper is built with this repository
     * and appVersion.
     */
    override fun detectLocation(latitude: Double, longitude: Double, userId: Int?, appVersion: Int): Single<Result<Location>> = dataSource.detectLocation(
        latitude,
        longitude
    ).flatMap(Function1Adapter(DetectLocationMapper(this, appVersion), 7))

    /**
     * Same lookup as getLocationById, but typed as a nullable Location.
     */
    override fun detectLocation(type: Int, id: Long): Single<Location?> = dataSource.getLocationById(type, id).map(
        Function1Adapter(LocationFromDbMapper, 4))

    override fun getSelectedLocation(type: Int?): Flowable<Location> = dataSource.getSelectedLocation(type).map(
        Function1Adapter(SelectedLocationMapper, 5))

    /**
     * Reuses the selected-location query, keyed by the enum's ordinal. Reordering
     * SelectedLocationType would change which selection is read.
     */
    override fun getDeliveryLocation(): Flowable<Location> = dataSource.getSelectedLocation(SelectedLocationType.DELIVERY.ordinal).map(
        Function1Adapter(DeliveryLocationMapper, 15))

    override fun provinces(): Flowable<List<Location>> = dataSource.getProvincesFromDbSync().map(
        Function1Adapter(ProvincesMapper, 11))

    override fun cities(discoveryId: Long): Flowable<List<Location>> = dataSource.getCitiesFromDb(
        discoveryId).map(Function1Adapter(CitiesMapper, 10))

    override fun districts(discoveryId: Int, cityId: Long): Flowable<List<Location>> = dataSource.getDistrictsFromDb(
        cityId).map(Function1Adapter(DistrictsMapper(discoveryId), 6))

    override fun districtSuggestionFromDB(
        searchText: String,
        city: CityObject?,
        discoveryId: Int
    ): Observable<List<Location>> {
        // A null city passes a null city id to the data source.
        val cityId = city?.id

        return dataSource.getDistrictSuggestionFromDB(cityId, searchText).map(
                Function1Adapter(DistrictSuggestionFromDbMapper(discoveryId), 12))
    }

    override fun districtSuggestionFromRemote(searchText: String, city: CityObject?): Observable<List<Location>> = dataSource.getDistrictSuggestionFromRemote(
        searchText,
        city?.id
    ).map(Function1Adapter(DistrictSuggestionFromRemoteMapper, 9))

    /**
     * zip pairs the n-th cities emission with the n-th provinces emission. It emits only as many
     * items as the shorter source, and completes when either source completes.
     */
    override fun locationDetails(provinceIds: List<Long>): Flowable<Location> = Flowable.zip(
        dataSource.getCitiesFromDbSync(provinceIds).map(Function1Adapter(LocationDetailsMapper, 13)),
        dataSource.getProvincesFromDbSync(provinceIds).map(Function1Adapter(LocationDetailsSecondMapper, 14)),
        a_2(26))

    companion object {

        // A missing source yields a failed result instead of an empty stream.
        private fun Maybe<Location>?.toLocationResult() = this?.map(Function1Adapter(LocationResultMapper, 8))
            ?: Maybe.just(Result.failure(NullPointerException()))
    }
}
