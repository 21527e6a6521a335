package domain

import com.lorvotro.domain.entity.CityObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single


interface LocationRepository2 {
    fun detectLocation(latitude: Double, longitude: Double, userId: Int?, appVersion: Int): Single<*>
    fun detectLocation(type: Int, id: Long): Single<*>
    fun getSelectedLocation(type: Int?): Flowable<*>
    fun getDeliveryLocation(): Flowable<*>
    fun clearSelectedLocation(): Completable
    fun provinces(): Flowable<*>
    fun cities(discoveryId: Long): Flowable<*>
    fun districts(discoveryId: Int, cityId: Long): Flowable<*>
    fun districtSuggestionFromDB(searchText: String, city: CityObject?, discoveryId: Int): Observable<*>
    fun districtSuggestionFromRemote(searchText: String, city: CityObject?): Observable<*>
    fun locationDetails(provinceIds: List<Long>): Flowable<*>
}
