/*
 * Declares the location operations as Rx streams: reading and saving the selected location, and
 * looking up coordinates. It also covers the flags for the location-changed notice and the
 * permission ask, and database reads of provinces, cities and districts. District suggestions come
 * from either the database or the server.
 */
package com.lorvotro.data.datasource.location

import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import app.location.LocationSelection
import com.lorvotro.core.common.data.db.entity.CityEntity
import com.lorvotro.core.common.data.db.entity.DistrictEntity
import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import com.lorvotro.data.entity.model.remote.DistrictSuggestion
import com.lorvotro.data.entity.model.remote.GeoResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/** The location source the location repository and use cases read through LocationDataSourceImpl. */
interface LocalLocationDataSource : LocationMarker {
    fun getSelectedLocation(locationType: Int?): Flowable<SelectedLocationEntity>

    fun setSelectedLocation(selectedLocationEntity: SelectedLocationEntity, replace: Boolean): Completable

    fun detectLocation(latitude: Double, longitude: Double): Single<GeoResponse>

    fun clearSelectedLocation(): Completable

    fun isLocationChangedShown(): Single<Boolean>

    fun setLocationChangedShown(): Completable

    fun getLocationAskPermission(): Single<Boolean>

    /** The province, city or district (by LocationType.type) of this id, with its parents. */
    fun getLocationById(type: Int, id: Long): Single<LocationSelection>

    fun getProvincesFromDbSync(): Flowable<List<ProvinceEntity>>

    /**
     * Overloads the no-argument province read, here limited by a list of province ids.
     */
    fun getProvincesFromDbSync(provinceIds: List<Long>): Flowable<List<ProvinceEntity>>

    fun getCitiesFromDb(provinceId: Long): Flowable<List<CityEntity>>

    /**
     * Takes several province ids at once, where getCitiesFromDb takes a single province id.
     */
    fun getCitiesFromDbSync(provinceIds: List<Long>): Flowable<List<CityEntity>>

    fun getDistrictsFromDb(cityId: Long): Flowable<List<DistrictEntity>>

    fun getDistrictSuggestionFromDB(cityId: Long?, searchText: String): Observable<List<DistrictEntity>>

    /**
     * The arguments come in the opposite order from getDistrictSuggestionFromDB: search text
     * first, then the nullable city id.
     */
    fun getDistrictSuggestionFromRemote(searchText: String, cityId: Long?): Observable<List<DistrictSuggestion>>
}
