/*
 * Drives a city picker: it loads the province list on creation, loads the cities of
 * selectedProvince on request, serves search suggestions for a query stream, and turns list events
 * into selectionAction values. requestType must be set before city-list events arrive, since it
 * picks both the next step and how saveSelectedLocation stores the choice. Results flow out
 * through the LiveData fields, while storing runs through the location use cases.
 */
package com.lorvotro.presentation.ui.location.fragment.city.viewmodel

import androidx.lifecycle.MutableLiveData
import app.location.usecase.CitySuggestUseCase
import app.location.usecase.DistrictsByCityUseCase
import app.location.usecase.LocationsUseCase
import app.location.usecase.SetDeliveryLocationUseCase
import app.location.usecase.SetSelectedLocationUseCase
import app.location3.CityListAction
import com.lorvotro.domain.entity.location.CitySuggestObject
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.location.SetDeliveryLocationUseCaseParams
import com.lorvotro.domain.entity.location.SetSelectedLocationUseCaseParams
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class CitySelectViewModel @Inject constructor(
    private val citiesUseCase: DistrictsByCityUseCase,
    provincesUseCase: LocationsUseCase,
    private val citySuggestFromDBUseCase: CitySuggestUseCase,
    private val setSelectedLocationUseCase: SetSelectedLocationUseCase,
    private val setSelectedDeliveryLocationUseCase: SetDeliveryLocationUseCase
) : BaseViewModel() {

    /**
     * Read by onLocationsLoaded and saveSelectedLocation; while it is null, onLocationsLoaded does
     * nothing and saving falls to the default branch.
     */
    var requestType: Int? = null

    /**
     * Typed Any; getCities fills it with CityObject values and getCityList reads back only those.
     */
    val cities: MutableLiveData<List<Any>> = MutableLiveData()

    private var districts: ArrayList<DistrictObject>? = null

    // Filter list types
    val selectedProvince = MutableLiveData<ProvinceObject>()
    private var searchQuery = ""

    // Source lists
    val provinces = MutableLiveData<List<ProvinceObject>>()

    // Filtered lists
    val suggestions = MutableLiveData<List<CityObject>>()

    // Actions
    val selectionAction = MutableLiveData<AdapterItem>()

    val selectedCities: ArrayList<CityObject> = ArrayList()

    var isLoading = false

    init {
        provincesUseCase
            .t(Unit)
            .subscribe { locations ->
                @Suppress("UNCHECKED_CAST")
                provinces.value = locations as List<ProvinceObject>
            }
            .addDisposable(null)
    }

    /**
     * Gives an empty list before the first load instead of null.
     */
    fun getCityList(): List<CityObject> {
        return cities.value?.filterIsInstance<CityObject>() ?: emptyList()
    }

    fun getCities(loadPrimaryListIfEmpty: Boolean) {
        // Nothing is requested while no province is selected.
        selectedProvince.value?.let { province ->
            citiesUseCase
                .getDistrictsByCityId(province.id)
                .handleFlowableError()
                .subscribe({ result ->
                    val loaded = result as List<*>
                    districts = ArrayList(loaded.filterIsInstance<DistrictObject>())
                    val cityObjects = ArrayList<CityObject>()
                    loaded.forEach { cityObject -> cityObjects.add(cityObject as CityObject) }
                    // The province's cities are this screen's list (a SelectCity action would open the screen again).
                    cities.value = cityObjects
                }, {

                })
                .addDisposable(null)
        }
    }

    /**
     * Chooses the next step once the list reports its cities: requestType 101 with a first city
     * that allows district posting asks for a district without saving yet, and any other case
     * saves the choice and finishes. Example: requestType 101 with a first city whose
     * allowedToPostInDistrict is false is stored as POST_LISTING and emits FinishCity.
     */
    fun onLocationsLoaded(action: CityListAction) {
        val cities = action.cities.filterIsInstance<CityObject>()
        val extra = action.extra?.filterIsInstance<AllLocationsObject>()
        // An empty city list stands for a location without a specific province
        val province = if (cities.isEmpty())
            // Placeholder with id 0 and empty titles; when the list is not empty and no province
            // is selected, province is null and the event is dropped.
            ProvinceObject(0L, "", "", false)
        else
            selectedProvince.value
        province?.let {
            val requestType = requestType
            requestType?.let {
                // Only the first city is checked, and an empty list fails the test.
                if (requestType == 101 && cities.firstOrNull()?.allowedToPostInDistrict == true) {
                    selectionAction.value = LocationSelectionAction(requestType, province, cities, null, extra ?: emptyList(), LocationSelectionType.SelectDistrict)
                } else {
                    saveSelectedLocation(province, cities, extra, null)
                    selectionAction.value = LocationSelectionAction(requestType, province, cities, null, extra ?: emptyList(), LocationSelectionType.FinishCity)
                }

            }
        }
    }

    /**
     * CityListAction is matched before AdapterItem, so it is handled here even if it also
     * implements AdapterItem; objects of other types are ignored.
     */
    fun observeClicks(actions: Observable<Any>) {
        actions
            .subscribe {
                when (it) {
                    is CityListAction -> onLocationsLoaded(it)
                    // A city or a province's "all" row ticked in the list goes to the fragment, which keeps the shared selection.
                    is AdapterItem -> selectionAction.value = it
                }
            }
            .addDisposable(null)
    }

    /**
     * distinctUntilChanged skips a query equal to the last one, and switchMap drops the previous
     * query's suggestions once a new one arrives. Each query is paired with the province selected
     * at that moment. The error handler sits after switchMap, so any error, a failed String cast
     * included, ends the whole stream and later queries yield no suggestions.
     */
    fun observeSearchQueryLocal(observable: Observable<Any>) {
        observable
            .distinctUntilChanged()
            .switchMap { citySuggestFromDBUseCase.observe(CitySuggestObject(it as String, selectedProvince.value, null, 0)) }
            .onErrorResumeNext(Observable.empty())
            .subscribe {
                @Suppress("UNCHECKED_CAST")
                searchSuccess(it as List<CityObject>?)
            }
            .addDisposable(null)
    }

    private fun searchSuccess(suggestions: List<CityObject>?) {
        this.suggestions.value = suggestions
    }

    /**
     * 111 and 112 store nothing, 121 and 123 store a delivery location, and any other value, null
     * included, stores a selected location.
     */
    fun saveSelectedLocation(
        province: ProvinceObject,
        cities: List<CityObject> = listOf(),
        extra: List<AllLocationsObject?>? = null,
        allLocations: DistrictObject? = null
    ) {
        when (requestType) {
            111, 112 -> {
                // Nothing is stored for these request types
            }
            121, 123 -> {
                // Only the first city is kept; an empty list gives null.
                val deliveryLocation = DeliveryLocationObject(province, cities.getOrNull(0), allLocations)
                val params = SetDeliveryLocationUseCaseParams(deliveryLocation)
                setSelectedDeliveryLocationUseCase
                    .execute(params)
                    .subscribe({

                    }, {

                    })
                    .addDisposable(null)
            }
            else -> {
                // Example: requestType 101 stores POST_LISTING's ordinal, while 102 or null stores
                // NOT_POST_LISTING's.
                val locationType = if (requestType == 101)
                    SelectedLocationType.POST_LISTING.ordinal
                else
                    SelectedLocationType.NOT_POST_LISTING.ordinal
                // Null entries in extra are dropped and each remaining one becomes a RegionObject
                // with its id and title; when extra is null, regions is null too.
                val list = extra?.filterNotNull()?.mapTo(ArrayList()) {
                    RegionObject(it.id, it.title)
                }
                val categoryObject = LocationObject(province = province, cities = cities, regions = list, district = allLocations)
                val params = SetSelectedLocationUseCaseParams(categoryObject, locationType)
                setSelectedLocationUseCase.execute(params)
                    .subscribe({

                    }, {

                    })
                    .addDisposable(null)
            }
        }
    }

}
