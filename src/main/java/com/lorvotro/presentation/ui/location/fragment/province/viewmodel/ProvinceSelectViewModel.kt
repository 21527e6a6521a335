/*
 * Drives a location picker: typed text becomes either search suggestions or, when the text is
 * empty, the full province list, and adapter clicks become selection events the screen observes
 * through selectionEvent. Text enters through observeSearchQueryLocal into searchQuery, whose
 * observer starts the matching use case, while clicks enter through observeClicks. selectionMode
 * should be set before either stream fires, because it picks the search depth, the kind of event
 * built for a click and where setSelectedLocation stores the choice. Every subscription goes
 * through addDisposable, and searches carry the tag "search" so a newer query can cancel an older
 * one.
 */
package com.lorvotro.presentation.ui.location.fragment.province.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.SearchLevel
import com.lorvotro.domain.entity.SearchNoResultObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.getAllLocationObjects
import com.lorvotro.domain.entity.toCityObject
import com.lorvotro.domain.entity.toProvinceObject
import com.lorvotro.domain.entity.location.ProvinceSuggestObject
import com.lorvotro.domain.entity.location.SetDeliveryLocationUseCaseParams
import com.lorvotro.domain.entity.location.SetSelectedLocationUseCaseParams
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.view.BaseViewModel
import app.location3.CitySuggestionAction
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.CityLocationSelectionAction
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.LocationSelectionAction
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.LocationSelectionType
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.ProvinceLocationSelectionAction
import app.location.ui.LocationSuggestionItem
import app.location.ui.ProvinceItem
import app.location.ui.SelectCityLocationItem
import io.reactivex.Observable
import javax.inject.Inject
import app.location.usecase.CitiesByProvinceUseCase
import app.location.usecase.LocationsUseCase
import app.location.usecase.ProvinceSuggestUseCase
import app.location.usecase.SetDeliveryLocationUseCase
import app.location.usecase.SetSelectedLocationUseCase

/**
 * getSelectedLocationUseCase is a plain constructor parameter rather than a property, because it
 * is used only once, in init, to read the stored location at construction time.
 */
class ProvinceSelectViewModel @Inject constructor(
    val provincesUseCase: LocationsUseCase,
    val provinceSuggestFromDBUseCase: ProvinceSuggestUseCase,
    val setSelectedLocationUseCase: SetSelectedLocationUseCase,
    val setSelectedDeliveryLocationUseCase: SetDeliveryLocationUseCase,
    getSelectedLocationUseCase: CitiesByProvinceUseCase
) : BaseViewModel() {

    /**
     * Typed as Any, but the observer casts each value to String?, so only strings or null may be
     * posted; null and "" are both treated as an empty query.
     */
    val searchQuery = MutableLiveData<Any>("")

    /**
     * Filled only when the query is empty, with whatever provincesUseCase emits, which may be
     * null.
     */
    val provinces = MutableLiveData<List<DomainObject>?>()

    /**
     * Single outlet for click results: LocationSelectionAction, the province or city actions, a
     * raw SelectCityLocationItem or the auto-detection item; a suggestion of a location type with
     * no branch posts null.
     */
    val selectionEvent = MutableLiveData<Any?>()

    /**
     * Receives suggestionList on each non-empty search result.
     */
    val suggestions = MutableLiveData<List<LocationSuggestionObject>>()

    /**
     * Gets a one-element list holding a SearchNoResultObject when a search returns no suggestions.
     */
    val noResults = MutableLiveData<List<*>>()

    /**
     * While null, province, suggestion and all-locations clicks are ignored and searches send from
     * = -1.
     */
    var selectionMode: Int? = null

    /**
     * Replaced by a new list on every non-empty result, so a list already posted to suggestions is
     * not changed afterwards.
     */
    var suggestionList = arrayListOf<LocationSuggestionObject>()

    /**
     * True while the query is non-empty, false once it is cleared.
     */
    var searching = false

    /**
     * Null until the first province load; holds one entry per ProvinceObject in that load, built
     * by getAllLocationObjects, with other DomainObject kinds skipped.
     */
    var allLocations: ArrayList<*>? = null

    /**
     * Filled and emptied by ADD_CITY_SUGGESTION clicks, and cleared on every query change, empty
     * or not.
     */
    val selectedSuggestions = arrayListOf<LocationSuggestionObject>()

    val selectedLocation = MutableLiveData<LocationObject>()
    /**
     * Same LiveData instance as selectedLocation, so a value set on one is seen through the other.
     */
    val selectedLocationData: MutableLiveData<LocationObject> = selectedLocation

    /**
     * Runs before any caller can set selectionMode, so the stored-location read below cannot
     * depend on the mode.
     */
    init {

        searchQuery.observeUntilCleared() { query ->
            val it = query as String?
            disposeByTag("search")
            // The disposeByTag call just before this drops any search still running, so a late
            // result for old text cannot overwrite results for new text; the province load in the
            // else branch uses a null tag and is not cancelled this way.
            if (!it.isNullOrEmpty()) {
                selectedSuggestions.clear()
                searching = true
                // Mode 101 searches down to district level, the others stop at city level
                addDisposable(provinceSuggestFromDBUseCase.doObserve(
                    ProvinceSuggestObject(
                        searchText = it,
                        searchLevelCount = (
                                if (selectionMode == 101) SearchLevel.THREE
                                else SearchLevel.TWO).ordinal,
                        from = selectionMode ?: -1
                    )
                ).subscribe { result ->
                    @Suppress("UNCHECKED_CAST")
                    val it = result as List<LocationSuggestionObject>
                    // On an empty result only noResults is posted; suggestions is left as it was.
                    if (it.isEmpty()) {
                        noResults.value = arrayListOf(SearchNoResultObject())
                    } else {
                        // Copies the result into a fresh list before posting, keeping
                        // suggestionList and the posted value the same object.
                        suggestionList = arrayListOf()
                        suggestionList.addAll(it.toMutableList())
                        suggestions.value = suggestionList
                    }
                }, "search")
            } else {
                // An empty query resets the search state and loads the full province list instead
                // of suggestions.
                selectedSuggestions.clear()
                searching = false
                addDisposable(
                    provincesUseCase.t(Unit).subscribe { result ->
                        @Suppress("UNCHECKED_CAST")
                        val it = result as List<DomainObject>?
                        provinces.value = it
                        // For example, a result with three ProvinceObjects and one other
                        // DomainObject gives allLocations three entries; a null result gives an
                        // empty list.
                        allLocations = ArrayList((it?.filterIsInstance<ProvinceObject>()
                            ?: listOf()).map { it.getAllLocationObjects() })
                    }, null)
            }
        }

        // Always asks for the NOT_POST_LISTING location, since selectionMode is still null at this
        // point.
        addDisposable(
            getSelectedLocationUseCase.t(SelectedLocationType.NOT_POST_LISTING.ordinal)
                .subscribe(
                    {
                        selectedLocation.value = it as LocationObject
                    },
                    {
                        // Errors are only printed, and selectedLocation then stays without a
                        // value.
                        it.printStackTrace()
                    }
                ), null)
    }

    /**
     * Each clicked item is routed by its ActionType; types without a branch are ignored, and the
     * subscription lives until the view model's disposables are cleared.
     */
    fun observeClicks(actions: Observable<AdapterItem>) {
        addDisposable(
            actions.subscribe { action ->
                when (action.type) {
                    // Needs selectionMode; a province that allows city filtering continues to city
                    // selection, any other finishes at province level, and nothing is saved here.
                    ActionType.PROVINCE -> {
                        (action as ProvinceItem).let { provinceAction ->
                            selectionMode?.let {
                                provinceAction.province.let { province ->
                                    selectionEvent.value =
                                        LocationSelectionAction(
                                            from = it,
                                            province = province,
                                            cities = arrayListOf(),
                                            district = null,
                                            allLocations = arrayListOf(),
                                            type =
                                                if (province.allowedToFilterByCity) LocationSelectionType.SelectCity
                                                else LocationSelectionType.FinishProvince
                                        )
                                }

                            }
                        }
                    }
                    // Modes 101 and 103 build a LocationSelectionAction and may save the choice at
                    // once; every other mode only wraps the suggestion in a province or city
                    // action.
                    ActionType.LOCATION_SUGGESTION -> {
                        (action as LocationSuggestionItem).suggestion.let { suggestionObject ->
                            selectionMode?.let { mode ->
                                selectionEvent.value = if (mode == 101 || mode == 103) {
                                    when (suggestionObject.locationType) {
                                        // Built with an empty slug and allowedToFilterByCity
                                        // forced to true, so a province suggestion always leads on
                                        // to city selection, unlike a province picked from the
                                        // list.
                                        LocationType.PROVINCE -> ProvinceObject(
                                            id = suggestionObject.provinceId,
                                            name = suggestionObject.name,
                                            slug = "",
                                            allowedToFilterByCity = true
                                        ).let {
                                            LocationSelectionAction(
                                                from = mode,
                                                province = it,
                                                cities = arrayListOf(),
                                                district = null,
                                                allLocations = arrayListOf(),
                                                type = LocationSelectionType.SelectCity
                                            )
                                        }
                                        LocationType.CITY -> {
                                            // For a city suggestion, alternatives[0] is used as
                                            // the province name, so the list must have at least
                                            // one entry.
                                            val provinceObject = ProvinceObject(
                                                id = suggestionObject.provinceId,
                                                name = suggestionObject.alternatives[0],
                                                slug = "",
                                                allowedToFilterByCity = true
                                            )
                                            val cityObject = CityObject(
                                                id = suggestionObject.cityId,
                                                provinceId = suggestionObject.provinceId,
                                                name = suggestionObject.name,
                                                slug = "",
                                                isCapital = false,
                                                allowedToFilterByDistrict = suggestionObject.allowedToFilterBySubset,
                                                allowedToPostInDistrict = suggestionObject.allowedToPostInSubset,
                                                latitude = suggestionObject.lat,
                                                longitude = suggestionObject.lng
                                            )
                                            // Only mode 101 with a city whose subset allows
                                            // posting goes on to district selection without
                                            // saving; for example, mode 103 with the same city
                                            // saves and finishes at once.
                                            if (mode == 101 && suggestionObject.allowedToPostInSubset) {
                                                LocationSelectionAction(
                                                    from = mode,
                                                    province = provinceObject,
                                                    cities = arrayListOf(cityObject),
                                                    district = null,
                                                    allLocations = arrayListOf(),
                                                    type = LocationSelectionType.SelectDistrict
                                                )
                                            } else {
                                                // The choice is stored before the finishing event is
                                                // posted.
                                                setSelectedLocation(
                                                    selectedProvinceObject = provinceObject,
                                                    selectedCityObjects = arrayListOf(cityObject),
                                                    selectedRegions = arrayListOf(),
                                                    selectedDistrictObject = null
                                                )

                                                LocationSelectionAction(
                                                    from = mode,
                                                    province = provinceObject,
                                                    cities = arrayListOf(cityObject),
                                                    district = null,
                                                    allLocations = arrayListOf(),
                                                    type = LocationSelectionType.FinishCity
                                                )

                                            }
                                        }
                                        LocationType.DISTRICT -> {
                                            // For a district suggestion, alternatives[1] is used
                                            // as the province name and alternatives[0] as the city
                                            // name, so the list must have at least two entries.
                                            val provinceObject = ProvinceObject(
                                                id = suggestionObject.provinceId,
                                                name = suggestionObject.alternatives[1],
                                                slug = "",
                                                allowedToFilterByCity = true
                                            )
                                            // Both district flags are set to true because the
                                            // suggestion itself already is a district inside this
                                            // city.
                                            val cityObject = CityObject(
                                                id = suggestionObject.cityId,
                                                provinceId = suggestionObject.provinceId,
                                                name = suggestionObject.alternatives[0],
                                                slug = "",
                                                isCapital = false,
                                                allowedToFilterByDistrict = true,
                                                allowedToPostInDistrict = true,
                                                latitude = suggestionObject.lat,
                                                longitude = suggestionObject.lng
                                            )

                                            val districtObject = DistrictObject(
                                                id = suggestionObject.districtId,
                                                cityId = suggestionObject.cityId,
                                                name = suggestionObject.name
                                            )

                                            // A district suggestion always ends the flow here: it
                                            // is saved with its city and province, then reported
                                            // as FinishDistrict.
                                            setSelectedLocation(
                                                selectedProvinceObject = provinceObject,
                                                selectedCityObjects = arrayListOf(cityObject),
                                                selectedRegions = arrayListOf(),
                                                selectedDistrictObject = districtObject
                                            )

                                            LocationSelectionAction(
                                                from = mode,
                                                province = provinceObject,
                                                cities = arrayListOf(cityObject),
                                                district = districtObject,
                                                allLocations = arrayListOf(),
                                                type = LocationSelectionType.FinishDistrict
                                            )
                                        }
                                        else -> null
                                    }
                                } else {
                                    // These actions carry the suggestion's own conversions, and no
                                    // location is saved in this path.
                                    when (suggestionObject.locationType) {
                                        LocationType.PROVINCE -> ProvinceLocationSelectionAction(
                                            suggestionObject.toProvinceObject()
                                        )
                                        LocationType.CITY -> CityLocationSelectionAction(
                                            suggestionObject.toCityObject()
                                        )
                                        else -> null
                                    }
                                }
                            }
                        }
                    }
                    // Forwarded unchanged, so the observer receives the adapter item itself.
                    ActionType.SELECT_CITY_LOCATION_SUGGESTION -> {
                        selectionEvent.value = action as SelectCityLocationItem
                    }
                    ActionType.ALL_LOCATIONS -> {
                        // Picking all locations stores an empty choice, with no province, no
                        // cities, no regions and no district, before reporting FinishCountry.
                        selectionMode?.let { mode ->
                            setSelectedLocation(null, arrayListOf(), arrayListOf(), null)

                            selectionEvent.value = LocationSelectionAction(
                                from = mode,
                                province = null,
                                cities = arrayListOf(),
                                district = null,
                                allLocations = arrayListOf(),
                                type = LocationSelectionType.FinishCountry
                            )
                        }
                    }
                    // Forwarded unchanged, and not gated by selectionMode.
                    ActionType.AUTO_DETECTION -> {
                        selectionEvent.value = action
                    }
                    ActionType.ADD_CITY_SUGGESTION -> {
                        (action as CitySuggestionAction).apply {
                            // Add appends even if the same suggestion is already present; remove
                            // drops only the first equal entry.
                            if (selected) {
                                selectedSuggestions.add(data)
                            } else {
                                selectedSuggestions.remove(data)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }, null
        )
    }

    /**
     * Chooses its target store from selectionMode, and subscribes to the write as soon as it is
     * called.
     */
    fun setSelectedLocation(
        selectedProvinceObject: ProvinceObject?,
        selectedCityObjects: List<CityObject>,
        selectedRegions: List<AllLocationsObject?>?,
        selectedDistrictObject: DistrictObject?
    ) {
        // Modes 121 and 123 store a delivery location instead of the browsing location
        if (selectionMode == 121 || selectionMode == 123) {

            // The delivery location keeps only the first city, or null if the list is empty, and
            // ignores selectedRegions.
            val selectDeliveryLocationUseCaseParams = SetDeliveryLocationUseCaseParams(DeliveryLocationObject(
                province = selectedProvinceObject,
                city = selectedCityObjects.getOrNull(0),
                district = selectedDistrictObject
            ))

            // Success and failure of the delivery write are both ignored.
            addDisposable(
                setSelectedDeliveryLocationUseCase
                    .execute(selectDeliveryLocationUseCaseParams)
                    .subscribe({

                    }, {}), null
            )
        } else {
            // Mode 101 stores the location as POST_LISTING; other modes that reach this branch,
            // null included, store it as NOT_POST_LISTING.
            val locationType = if (selectionMode ==
                101
            ) SelectedLocationType.POST_LISTING.ordinal
            else if (
                selectionMode == 121
            ) SelectedLocationType.DELIVERY.ordinal
            else SelectedLocationType.NOT_POST_LISTING.ordinal

            addDisposable(setSelectedLocationUseCase.execute(
                SetSelectedLocationUseCaseParams(
                    LocationObject(
                        province = selectedProvinceObject,
                        cities = selectedCityObjects, regions =
                        selectedRegions?.filterNotNull()?.map {
                            // Null regions are dropped first; a null selectedRegions list gives
                            // null regions instead of an empty list.
                            RegionObject(it.id, it.title)
                        },
                        district = selectedDistrictObject
                    ), locationType
                )
            ).subscribe(), null)
        }
    }

    /**
     * Each emitted string is pushed into searchQuery on the thread the observable emits on, which
     * starts the observer in init; setting .value requires that to be the main thread.
     */
    fun observeSearchQueryLocal(observable: Observable<String>) {
        addDisposable(observable.subscribe {
            searchQuery.value = it
        }, null)
    }
}
