/*
 * Keeps the chosen cities and provinces in one LiveData list, exposed read-only as
 * selectedObjects. Every add goes through distinctLocations, which keeps one entry per id and puts
 * cities before AllLocationsObject entries. Removals change the list in place and then reassign it
 * so that observers fire. onProvinceSelected and onCitySelected toggle one item and keep provinces
 * and their cities consistent, while buildAnalyticsEvent and confirmSelection read the current
 * selection on confirm.
 */
package com.lorvotro.presentation.ui.location.fragment.province.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.toCityObject
import com.lorvotro.domain.entity.toProvinceObject
import com.lorvotro.presentation.common.view.BaseViewModel
import analytics.events.ScreenAnalyticsEvent
import analytics.location.LocationAnalyticsProvider
import analytics.events3.ScreenNameSource
import javax.inject.Inject

/**
 * Holds the cities and provinces picked in the multi-select location screens.
 */
class MultiSelectLocationViewModel @Inject constructor() : BaseViewModel() {

    /**
     * The list starts empty rather than null, yet every reader still falls back to an empty list
     * when the value is null.
     */
    private val _selectedObjects = MutableLiveData<ArrayList<DomainObject>>(
        arrayListOf()
    )
    val selectedObjects: LiveData<ArrayList<DomainObject>> = _selectedObjects

    fun addObjects(
        domainObjects: List<DomainObject>
    ) {
        // New items go before the existing ones, so distinctBy keeps the new instance when an id
        // is already selected; anything other than CityObject or AllLocationsObject is dropped.
        val cities = ArrayList<DomainObject>()
        cities.addAll(domainObjects)
        cities.addAll(_selectedObjects.value ?: listOf())
        _selectedObjects.value = distinctLocations(cities)
    }

    fun addObject(
        data: DomainObject
    ) {
        val cities = ArrayList<DomainObject>()
        cities.addAll(listOf(data))
        cities.addAll(_selectedObjects.value ?: listOf())
        distinctLocations(cities)
        _selectedObjects.value = distinctLocations(cities)
    }

    /**
     * Matching is by id, within a kind: cities are checked against selected cities, and both
     * ProvinceObject and AllLocationsObject are checked against selected AllLocationsObject
     * entries; every other type returns false.
     */
    fun isSelected(domainObject: DomainObject): Boolean {
        when (domainObject) {
            is CityObject -> {
                getCityObjects().forEach {
                    if (it.id == domainObject.id) {
                        return true
                    }
                }
                return false
            }

            is ProvinceObject -> {
                getAllLocationObjects().forEach {
                    if (it.id == domainObject.id) {
                        return true
                    }
                }
                return false
            }

            is AllLocationsObject -> {
                getAllLocationObjects().forEach {
                    if (it.id == domainObject.id) {
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    fun removeObject(domainObject: DomainObject) {
        when (domainObject) {
            is CityObject -> {
                // The first call throws NoSuchElementException when no selected city has this id,
                // so callers must pass only selected objects; a ProvinceObject matches no branch
                // and removes nothing.
                _selectedObjects.value?.filterIsInstance<CityObject>()
                    ?.first {
                        it.id == domainObject.id
                    }?.run {
                        _selectedObjects.value?.remove(this)
                    } ?: return
            }
            is AllLocationsObject -> _selectedObjects.value?.filterIsInstance<AllLocationsObject>()
                ?.first {
                    it.id == domainObject.id
                }?.run {
                    _selectedObjects.value?.remove(this)
                } ?: return
        }
        // Reassigning the same list notifies observers, which the in-place remove above does not
        // do.
        _selectedObjects.value = _selectedObjects.value
    }

    fun removeObjects(domainObjects: ArrayList<DomainObject>) {
        // removeAll compares with the objects' equals, not by id.
        _selectedObjects.value?.removeAll(domainObjects.toSet())
        _selectedObjects.value = _selectedObjects.value
    }

    /**
     * Works as a toggle: deselecting a province also removes every selected city with its id as
     * provinceId, and selecting it adds the province plus the given cities in it; for example,
     * province 3 with cities 10 and 11 adds all three.
     */
    fun onProvinceSelected(data: AllLocationsObject, cities: List<CityObject>) {
        if (isSelected(data)) {
            removeObject(data)
            removeObjects(getCityObjects().filterTo(ArrayList<DomainObject>()) {
                it.provinceId == data.id
            })
        } else {
            addObject(data)
            addObjects(cities.filter { it.provinceId == data.id })
        }
    }

    fun onCitySelected(data: CityObject, cities: List<CityObject>,regions: List<AllLocationsObject>) {
        // cities that belong to the selected city's province
        val filterList = cities.filter {
            it.provinceId == data.provinceId
        }
        // Deselecting a city also removes its province, because that province no longer has all
        // its cities chosen.
        if (isSelected(data)) {
            removeObject(data)
            removeObjects(getAllLocationObjects().filterTo(ArrayList<DomainObject>()) {
                it.id == data.provinceId
            })
        } else {
            addObject(data)
            val selectedCityList = getCityObjects().filter {
                it.provinceId == data.provinceId
            }
            // once every city of the province is selected, select the province as well

            if (filterList.isNotEmpty()) {
                // Example: province 3 has cities 10 and 11 in the given list; with 10 already
                // selected, selecting 11 gives two selected cities for province 3, so the entry
                // with id 3 is taken from regions and added.
                if (filterList.size == selectedCityList.size) {
                    addObjects(regions.filter{it.id == data.provinceId})
                }
            }
        }
    }

    /**
     * Selection with nothing in it gives ScreenNameSource; one city and no province gives the city
     * form; exactly one province with no selected city inside it gives the province form, so
     * province 3 plus city 10 of province 4 lands there and drops the city; every other case gives
     * ScreenAnalyticsEvent with both lists.
     */
    fun buildAnalyticsEvent(): EventDescriptor {
        return when {
            getAllLocationObjects().isEmpty() && getCityObjects().isEmpty() ->
                ScreenNameSource(25)

            getAllLocationObjects().isEmpty() && getCityObjects().size == 1 ->
                LocationAnalyticsProvider(getCityObjects(), 0)

            getAllLocationObjects().size == 1 &&
                    (
                            getCityObjects().isEmpty() ||
                                    getCityObjects().none { city ->
                                        city.provinceId == getAllLocationObjects()[0].id
                                    }
                            ) ->
                LocationAnalyticsProvider(getAllLocationObjects(), 1)

            else -> ScreenAnalyticsEvent(
                getCityObjects(),
                getAllLocationObjects()
            )
        }
    }

    fun getCityObjects(): List<CityObject> {
        // Returns a new list, so a caller iterating it is not affected by later in-place removals.
        return selectedObjects.value?.filterIsInstance<CityObject>()?.toMutableList() ?: listOf()
    }

    fun getAllLocationObjects(): List<AllLocationsObject> {
        return selectedObjects.value?.filterIsInstance<AllLocationsObject>()?.toMutableList()
            ?: listOf()
    }

    // While searching, applies the chosen suggestions and finishes; otherwise continues with multi-city selection.
    fun confirmSelection(
        isSearching: Boolean,
        selectedCitySuggestions: ArrayList<LocationSuggestionObject>,
        setProvince: (Long, DomainObject, Boolean) -> Unit,
        confirmDone: () -> Unit,
        selectMultiCity: () -> Unit
    ) {
        if (isSearching) {
            // An empty suggestion list while searching returns without calling setProvince or
            // confirmDone.
            if (selectedCitySuggestions.isEmpty()) return

            selectedCitySuggestions.forEach {
                // Each suggestion passes its provinceId first; cities pass false and provinces
                // true as the third argument, and any other location type is skipped.
                when (it.locationType) {
                    LocationType.CITY -> setProvince(
                        it.provinceId,
                        it.toCityObject(),
                        false
                    )
                    LocationType.PROVINCE -> setProvince(
                        it.provinceId,
                        it.toProvinceObject(),
                        true
                    )
                    else -> {
                    }
                }
            }
            // Runs once, after every suggestion has been handed to setProvince.
            confirmDone()
        } else {
            selectMultiCity()
        }
    }

    // Keeps one entry per city id and per province id, cities first.
    private fun distinctLocations(data: ArrayList<DomainObject>): ArrayList<DomainObject> {
        // Example: city 1, province 3, city 1, city 2, province 3 becomes city 1, city 2, province
        // 3; ProvinceObject and other types are not kept.
        val list = ArrayList<DomainObject>()
        list.addAll(
            data.filterIsInstance<CityObject>()
                .distinctBy { it.id }
        )
        list.addAll(
            data.filterIsInstance<AllLocationsObject>()
                .distinctBy { it.id }
        )
        return list
    }
}
