package domain

import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.location.CitySuggestObject
import com.lorvotro.domain.entity.location.ProvinceSuggestObject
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
    // Stores the selection (the data source's setSelectedLocation); replace is the params' isCancelled.
    fun setSelectedLocation(selectedLocationEntity: SelectedLocationEntity, replace: Boolean): Completable
    // Stores the delivery location the same way, under the DELIVERY type.
    fun setDeliveryLocation(selectedLocationEntity: SelectedLocationEntity, replace: Boolean): Completable
    // The "location changed" dialog flag: read (LOCATION_CHANGED_SHOWN, false until set) and set.
    fun isLocationChangedShown(): Single<Boolean>
    fun setLocationChangedShown(): Completable
    // LOCATION_ASK_PERMISSION, true until the user turns the request off.
    fun getLocationAskPermission(): Single<Boolean>
    // Name suggestions: provinces, then cities, then (search level three) districts.
    fun provinceSuggestion(params: ProvinceSuggestObject): Observable<List<LocationSuggestionObject>>
    fun citySuggestion(params: CitySuggestObject): Observable<List<LocationSuggestionObject>>
}
