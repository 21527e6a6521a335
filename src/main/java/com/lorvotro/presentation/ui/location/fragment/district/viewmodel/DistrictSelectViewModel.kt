/*
 * Runs a district picker: setting cityLiveData loads that city's districts, and selectedIdsState
 * marks and can reorder them before districtsLiveData is published. Items coming in through
 * observeClicks either build a SelectedLocationObject for selectedLocationLiveData, change the
 * selected ids, or are forwarded as navigation events. Two search streams, one from the database
 * and one debounced from remote, share searchQuery and the suggestions list, and publish through
 * suggestionsLiveData. provinceLiveData, cityLiveData and entryPoint are read when a load, query
 * or click is handled, so they should be set first.
 */
package com.lorvotro.presentation.ui.location.fragment.district.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import app.district.DistrictActionItem
import app.district.DistrictSelectionActionItem
import app.location.adapter.ClearSearchAction
import app.location.ui.LocationSuggestionItem
import app.location.usecase.DistrictSuggestNoPagingUseCase
import app.location.usecase.DistrictSuggestUseCase
import app.location.usecase.DistrictsParams
import app.location.usecase.PagedDistrictsUseCase
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.SelectedLocationObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.location.DistrictSuggestObject
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.mapLiveData
import com.lorvotro.presentation.common.extension.switchMapLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DistrictSelectViewModel @Inject constructor(
    districtsUseCase: PagedDistrictsUseCase,
    val districtSuggestFromDBUseCase: DistrictSuggestUseCase,
    val districtSuggestFromRemoteUseCase: DistrictSuggestNoPagingUseCase
) : BaseViewModel() {

    val cityLiveData = MutableLiveData<CityObject>()
    val provinceLiveData = MutableLiveData<ProvinceObject>()

    /**
     * A null value is treated as -1 wherever this is passed on.
     */
    var entryPoint: Int? = -1

    /**
     * The query last taken by either search stream; while it is empty, both subscribers drop
     * incoming results.
     */
    var searchQuery = ""

    val suggestionsLiveData = MutableLiveData<ArrayList<LocationSuggestionObject>>()
    /**
     * The one list both search streams add to; only observeSearchQueryLocal replaces it with an
     * empty list, on each new query.
     */
    var suggestions = ArrayList<LocationSuggestionObject>()

    /**
     * Carries ClearSearchAction items from observeClicks unchanged.
     */
    val navigationEvent = MutableLiveData<AdapterItem>()

    /**
     * The most recently loaded districts, reassigned in sorted order when the selection asks for
     * sorting.
     */
    var districts = emptyList<DistrictObject>()
    val districtsLiveData = MutableLiveData<List<DistrictObject>>()
    /**
     * first tells updateSelection whether to put selected districts first; second holds the
     * selected district ids.
     */
    val selectedIdsState = MutableLiveData<Pair<Boolean, MutableList<Long>>>()
    val selectedDistricts = selectedIdsState.mapLiveData { it.second }
    val selectedLocationLiveData = MutableLiveData<SelectedLocationObject>()

    init {
        @Suppress("UNCHECKED_CAST")
        val data: LiveData<List<DistrictObject>> = cityLiveData.switchMapLiveData {
            LiveDataReactiveStreams.fromPublisher(
                districtsUseCase.t(
                    DistrictsParams(
                        cityId = it.id,
                        entryPoint = entryPoint ?: -1
                    )
                ).handleFlowableError() as Flowable<List<DistrictObject>>
            )
        }
        // Each new district load reapplies the current selection, so ids chosen earlier are marked
        // on the fresh list.
        @Suppress("UNCHECKED_CAST")
        (data as LiveData<Any>).observeUntilCleared {
            districts = it as List<DistrictObject>
            val isSorted = selectedIdsState.value?.first.orFalse()
            updateSelection(isSorted, selectedIdsState.value?.second)
        }

        @Suppress("UNCHECKED_CAST")
        (selectedIdsState as LiveData<Any>).observeUntilCleared {
            it as Pair<Boolean, MutableList<Long>>
            updateSelection(it.first, it.second)
        }
    }

    /**
     * Takes the province, city and entry point current when a query is handled, not when the
     * stream was set up.
     */
    private fun createSuggestObject(query: String) = DistrictSuggestObject(
        searchText = query,
        provinceObject = provinceLiveData.value,
        cityObject = cityLiveData.value,
        from = entryPoint ?: -1
    )

    /**
     * Sets isSelected on districts whose id is in selectedIds; a null or empty list leaves every
     * flag as it is.
     */
    fun updateSelection(isSorted: Boolean, selectedIds: List<Long>?) {
        districts.forEach { district ->
            if (selectedIds?.any { district.id == it }== true) {
                district.isSelected = true
            }
        }

        if (isSorted) {
            // true sorts above false and sortedWith keeps the existing order within each group, so
            // [A, B(selected), C] becomes [B, A, C].
            districts = districts.sortedWith(compareByDescending { it.isSelected })
        }
        // A new list instance is published on every call.
        districtsLiveData.value = districts.toMutableList()
    }

    fun selectDistrict(
        id: Long,
        districtName: String,
        selectedProvince: ProvinceObject?,
        actionType: SelectedLocationObject.ActionType
    ) {
        // With no province, no location is built and nothing is posted. With no city, the cities
        // list is empty.
        val location = selectedProvince?.let {
            // Copies the province, and the current city if there is one, into fresh objects with
            // the city's provinceId taken from the province; the district gets cityId 0 when no
            // city is set.
            LocationObject(
                province = ProvinceObject(
                    id = it.id,
                    name = it.name,
                    slug = it.slug,
                    false
                ),
                cities = listOfNotNull(
                    cityLiveData.value?.let { c ->
                        CityObject(
                            id = c.id,
                            provinceId = it.id,
                            name = c.name,
                            slug = c.slug,
                            false,
                            allowedToFilterByDistrict = c.allowedToFilterByDistrict,
                            allowedToPostInDistrict = c.allowedToPostInDistrict,
                            latitude = c.latitude,
                            longitude = c.longitude
                        )
                    }
                ),
                district = DistrictObject(
                    id = id,
                    cityId = cityLiveData.value?.id.orZero(),
                    name = districtName
                )
            )
        }

        val selectedLocation = location?.let {
            SelectedLocationObject(
                it,
                SelectedLocationType.NOT_POST_LISTING,
                actionType
            )
        }

        selectedLocation?.let {
            selectedLocationLiveData.value = it
        }
    }

    /**
     * The debounce timer runs on the given scheduler, which is the IO scheduler unless another is
     * passed.
     */
    fun observeSearchQuery(observable: Observable<String>, scheduler: Scheduler = Schedulers.io()) {
        addDisposable(
            disposable = observable
                .debounce(500, TimeUnit.MILLISECONDS, scheduler)
                .distinctUntilChanged()
                .flatMap {
                    searchQuery = it
                    // Errors from a single remote request become an empty result, so the outer
                    // stream keeps running for later queries; flatMap does not cancel earlier
                    // requests, so their results can still arrive after a newer query.
                    @Suppress("UNCHECKED_CAST")
                    (districtSuggestFromRemoteUseCase.doObserve(createSuggestObject(it)) as Observable<List<LocationSuggestionObject>>)
                        .onErrorResumeNext(Observable.empty<List<LocationSuggestionObject>>())
                }
                .onErrorResumeNext(Observable.empty())
                .subscribe { fullList ->
                    if (searchQuery.isNotEmpty()) {
                        // Results are appended to the shared list, which the local stream may
                        // already have filled for the same query, and that same list instance is
                        // posted again.
                        suggestions.addAll(fullList.toMutableList())
                        suggestionsLiveData.value = suggestions
                    }
                }
        )
    }

    fun observeClicks(actions: Observable<AdapterItem>) {
        addDisposable(
            disposable = actions
                .subscribe { item ->
                    if (item is DistrictActionItem) {
                        selectDistrict(
                            item.data.id,
                            item.data.name,
                            provinceLiveData.value,
                            SelectedLocationObject.ActionType.DISTRICT
                        )
                    } else if (item is ClearSearchAction) {
                        navigationEvent.value = item
                    } else if (item is DistrictSelectionActionItem) {
                        // The current id list is changed in place and posted again, with sorting
                        // turned off.
                        val selected = selectedIdsState.value?.second ?: arrayListOf()

                        if (item.data.isSelected) {
                            selected.add(item.data.id)
                        } else {
                            selected.remove(item.data.id)
                        }
                        selectedIdsState.value = false to selected
                    } else if (item is LocationSuggestionItem) {
                        // For these entry points the suggested district is also kept as selected
                        if (entryPoint == 102 ||
                            entryPoint == 104
                        ) {
                            // Posting with true makes updateSelection move selected districts to
                            // the top.
                            val selected = selectedIdsState.value?.second ?: arrayListOf()
                            selected.add(item.suggestion.districtId)
                            selectedIdsState.value = true to selected
                        }

                        selectDistrict(
                            item.suggestion.districtId,
                            item.suggestion.name,
                            provinceLiveData.value,
                            SelectedLocationObject.ActionType.LOCATION_SUGGESTION
                        )
                    }
                }
        )
    }

    /**
     * Has no debounce, so each distinct query goes to the database use case at once.
     */
    fun observeSearchQueryLocal(observable: Observable<String>) {
        addDisposable(
            disposable = observable
                .distinctUntilChanged()
                .flatMap {
                    // Resetting here discards the previous query's local and remote results before
                    // the new lookup.
                    suggestions = arrayListOf()
                    searchQuery = it
                    @Suppress("UNCHECKED_CAST")
                    (districtSuggestFromDBUseCase.doObserve(createSuggestObject(it)) as Observable<List<LocationSuggestionObject>>)
                }
                .map { local ->
                    local + suggestions
                }
                .onErrorResumeNext(Observable.empty())
                .subscribe { fullList ->
                    if (searchQuery.isNotEmpty()) {
                        suggestions.addAll(fullList.toMutableList())
                        suggestionsLiveData.value = suggestions
                    }
                }
        )
    }
}
