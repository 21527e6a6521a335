/*
 * Holds the state of the filter screen. A working SerpFilterObject, serpFilter, is replaced by a
 * changed copy through its with* methods on every edit, and the screen observes the LiveData
 * fields below it. A change of category id makes the init observers fetch the filters type, the
 * category, its attributes, its sort options and its brands. Each value pushed to
 * serpFilterLiveData is resolved into selectedLocation, which is split into province, city,
 * district and display text. Emissions on countRequests are debounced into an ads-count request
 * built from serpFilter as it stands at that moment.
 */
package com.lorvotro.presentation.ui.filter.fragment.viewmodel

import android.location.Location
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.BrandInfoObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.SortOptionObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.location.SetSelectedLocationUseCaseParams
import com.lorvotro.domain.entity.serp.FiltersType
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.domain.entity.serp.SerpRequestObject
import com.lorvotro.domain.entity.serp.TotalAdsCount
import com.lorvotro.domain.entity.serp.SerpResponseObject
import io.reactivex.Single
import com.lorvotro.presentation.common.extension.mapLiveData
import com.lorvotro.presentation.common.extension.setValueIfChanged
import com.lorvotro.presentation.common.extension.switchMapLiveData
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.ui.filter.events.FilterApplyClickEvent
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.livedata.EmptyResult
import app.location.usecase.LocationsByIdsUseCase
import app.location.usecase.SetSelectedLocationUseCase
import app.belvalix.GetAdDetailsUseCase
import app.belvalix.GetSerpCountUseCase
import app.usecase.page.LocalPageUseCase
import app.usecase.page.PageCacheUseCase
import app.usecase.page.PageFlowableUseCase
import app.usecase.page.PageObservableUseCase
import app.usecase.page.PagePairUseCase
import app.usecase.page.PageSingleUseCase

/**
 * Every subscription opened here is handed to addDisposable. The use-case results arrive untyped
 * and are cast at each subscriber.
 */
class FilterViewModel @Inject constructor(
    private val getSortsUseCase: LocalPageUseCase,
    private val getCategoryUseCase: PageSingleUseCase,
    private val getBrandsUseCase: PageFlowableUseCase,
    private val getAttributesUseCase: PageObservableUseCase,
    private val getLocationUseCase: PagePairUseCase,
    private val setSelectedLocationUseCase: SetSelectedLocationUseCase,
    private val getLocationDetailsUseCase: LocationsByIdsUseCase,
    private val getAttributeOptionTitle: PageCacheUseCase,
    private val getSerpTypeUseCase: GetAdDetailsUseCase,
    private val refreshSerpAdsUseCase: GetSerpCountUseCase
) : BaseViewModel() {

    /**
     * The value set here is ignored. Each set only triggers the init observer that saves the
     * currently selected location.
     */
    val filterLiveData: MutableLiveData<SerpFilterObject> = MutableLiveData()

    /**
     * Set by setCategory and setFilter. Two init observers react to it: one fetches the filters
     * type and the other fetches the category and its attribute, sort and brand data.
     */
    private val categoryIdLiveData: MutableLiveData<Long?> = MutableLiveData()

    private val categoryLiveData: MutableLiveData<CategoryObject?> = MutableLiveData()

    val categoryEvent = categoryLiveData.toSingleEvent()

    // The chosen category, as CategorySelectedHandler resets it before a new pick.
    val selectedCategory: MutableLiveData<CategoryObject?> get() = categoryLiveData
    // The chosen category's id and the brand/model selection builder, under the names
    // BrandsAndModelsClickHandler calls.
    val selectedEntityId: LiveData<Long?> get() = categoryIdLiveData
    /**
     * Delegates unchanged to buildSelectedBrandsAndModels.
     */
    fun buildSelections(brandName: String?, modelName: String?) = buildSelectedBrandsAndModels(brandName, modelName)

    private val brandIdLiveData: MutableLiveData<Long?> = MutableLiveData()

    private var selectedCount: Int = 0


    // these live-data objects provide information about the selection brands and models of a category
    private val brandsPairLiveData = MutableLiveData<Pair<BrandInfoObject, List<CategoryObject>>?>()
    val brandsPairs: LiveData<Pair<BrandInfoObject, List<CategoryObject>>?> = brandsPairLiveData
    /**
     * Holds the first brand name and the first model name, starting as (null, null). setFilter
     * replaces each half on its own and keeps the other half. Every change rebuilds
     * brandsAndModelsSelection.
     */
    val brandNames = MutableLiveData<Pair<String?, String?>>(Pair(null, null))

    /**
     * Used as the initial sort list, and again whenever the category is null or 0. Each option is
     * matched by its id, not by its position, so the ids 1, 4, 2, 3 may appear in this order.
     */
    val defaultSortOptions: List<SortOptionObject> = listOf(
        SortOptionObject(1L, "جدیدترین"),
        SortOptionObject(4L, "نزدیک\u200cترین"),
        SortOptionObject(2L, "ارزان\u200cترین"),
        SortOptionObject(3L, "گران\u200cترین")
    )

    /**
     * Replaced by the category's own sort list once it loads.
     */
    private val sortOptionsLiveData = MutableLiveData(defaultSortOptions)

    /**
     * The category's attributes are written here, and a brand's attributes are written here too.
     * Whichever response arrives last is the one shown.
     */
    private val brandFiltersLiveData: MutableLiveData<List<TopFilterAttributeObject>> = MutableLiveData()
    val attributes: LiveData<List<TopFilterAttributeObject>> = brandFiltersLiveData
    val sortOptions: LiveData<List<SortOptionObject>> = sortOptionsLiveData

    /**
     * Each device fix is written into serpFilter as latitude and longitude.
     */
    val locationUpdatesLiveData: MutableLiveData<Location> = MutableLiveData()

    // attribute id to selected value, taken from the current filter
    var attributeTitles: Map<Long, String> = LinkedHashMap()

    /**
     * setFilter compares against this and the next field, so brand and model names are looked up
     * again only when the ids change.
     */
    private var lastBrandIds: List<Long>? = null

    private var lastModelIds: Map<String, List<Long>>? = null

    /**
     * When the incoming category id equals this one, the observer re-emits the current category
     * instead of fetching it again.
     */
    private var lastCategoryId: Long? = null

    // Serp filter whose location is shown
    val serpFilterLiveData: MutableLiveData<SerpFilterObject> = MutableLiveData()

    // Represents the currently selected location
    val selectedLocation: LiveData<LocationObject?> = serpFilterLiveData.switchMapLiveData { serpFilter ->
        if (serpFilter.cities.size > 1)
            // With more than one city, the location is built straight from the filter and nothing
            // is fetched.
            MutableLiveData(LocationObject(null, serpFilter.cities, serpFilter.regions, null))
        else if (serpFilter.locationType == null || serpFilter.locationIds.isEmpty())
            // The EmptyResult branch is taken when there is no location type or no location ids.
            EmptyResult(1)
        else if (serpFilter.locationType == LocationType.PROVINCE && serpFilter.locationIds.size > 1)
            // Several province ids: their cities and regions are fetched, then copied into the
            // working filter so that later requests carry them.
            LiveDataReactiveStreams.fromPublisher(
                getLocationDetailsUseCase.t(serpFilter.locationIds)
                    .map { data ->
                        @Suppress("UNCHECKED_CAST")
                        data as Pair<List<CityObject>, List<RegionObject>>
                        // This writes to the view model's field, not to the serpFilter parameter
                        // of the lambda.
                        this@FilterViewModel.serpFilter.cities = data.first
                        this@FilterViewModel.serpFilter.regions = data.second
                        LocationObject(null, data.first, data.second, null)
                    }
            )
        else {
            // A single id, or several ids of a non-province type, resolves only the first id.
            // locationType cannot be null here, because that case took the EmptyResult branch
            // above.
            LiveDataReactiveStreams.fromPublisher(
                (getLocationUseCase.convert(
                    Pair(
                        serpFilter.locationType!!,
                        serpFilter.locationIds[0]
                    )
                ) as Single<LocationObject>).toFlowable()
            )
        }
    }


    // each part of LocationLiveData is dedicated to one of these live-datas
    val provinceLiveData: MutableLiveData<ProvinceObject?> = MutableLiveData()
    /**
     * Stays null when several cities are selected.
     */
    val selectedCity: MutableLiveData<CityObject?> = MutableLiveData()
    val districtLiveData: MutableLiveData<DistrictObject?> = MutableLiveData()
    /**
     * True only when a city is selected and its allowedToFilterByDistrict is true. For example, a
     * selection of several cities leaves selectedCity null, so this is false.
     */
    val districtVisible: LiveData<Boolean> = selectedCity.mapLiveData { city ->
        city?.allowedToFilterByDistrict == true
    }
    /**
     * Holds the first city's name, else the province's name. It is null when there is no location.
     */
    private val formattedLocationLiveData: MutableLiveData<String?> = MutableLiveData()
    val formattedLocationData: LiveData<String?> = formattedLocationLiveData

    // Name of the selected district
    val districtName = MutableLiveData<String?>()

    // Number of selected locations, set when more than one location is selected
    val locationCount = MutableLiveData<String?>()
    /**
     * Copied from filter.withImage in setFilter.
     */
    val withImageLiveData = MutableLiveData<Boolean?>(false)

    /**
     * Rebuilt from serpFilter's ids as they are at the moment brandNames changes.
     */
    val brandsAndModelsSelection: LiveData<SelectedBrandsAndModelsObject> = brandNames.mapLiveData {
        buildSelectedBrandsAndModels(it.first, it.second)
    }

    /**
     * setValueIfChanged keeps a repeated type from re-emitting.
     */
    val serpTypeLiveData = MutableLiveData<FiltersType>()

    // The filters type under the name the filter screen's created-at row reads it by.
    val filtersType: LiveData<FiltersType> = serpTypeLiveData

    // The chat-allowed switch: taken from the filter, written back on each apply.
    val chatFilterValue = MutableLiveData<Boolean?>(false)

    // Chat is offered for every category.
    val chatFilterVisibility: LiveData<Boolean> = MutableLiveData(true)

    // The created-at choice as the spinner takes it (the option id, in days back), and the spinner's options.
    val createdAtFilterValue = MutableLiveData<String?>()
    /**
     * Rebuilt on every setFilter call, with its value set to the filter's createdAt.
     */
    val createdAtFilterItems = MutableLiveData<TopFilterAttributeObject>()

    // The single filter list's view, whose picked attribute is the paid category; no file builds one, so the
    // paid category keeps its fallback.
    val singleFilterView = MutableLiveData<View?>()

    /**
     * The working filter. Each setter replaces it with a modified copy, and the count request and
     * the analytics event read it at the moment they run.
     */
    var serpFilter: SerpFilterObject = SerpFilterObject()

    // The filter list's scroll position when the screen was last left (FilterFragment.onPause).
    var itemPosition = 0

    /**
     * Receives TotalAdsCount(0) when a count request fails.
     */
    val totalAdsCountLiveData = MutableLiveData<TotalAdsCount>()

    /**
     * The emitted filter is ignored and only the timing counts. For example, three emissions
     * within 500 ms give one request 500 ms after the last of them, and a new emission during a
     * pending request drops that request.
     */
    val countRequests: PublishSubject<SerpFilterObject> = PublishSubject.create()

    /**
     * The observers are registered in this order, so on each category id change the filters-type
     * fetch starts before the category fetch.
     */
    init {
        (categoryIdLiveData as LiveData<Any>).observeUntilCleared {
            // A null category id is sent as 0.
            val disposables = getSerpTypeUseCase.convert(it ?: 0L)
                .subscribe(
                    { type -> serpTypeLiveData.setValueIfChanged(type as FiltersType) },
                    {
                        // On any error the type falls back to Classic.
                        serpTypeLiveData.setValueIfChanged(
                            FiltersType.Classic
                        )
                    }
                )
            addDisposable(disposables, null)
        }
        (categoryIdLiveData as LiveData<Any>).observeUntilCleared { categoryId ->
            val id = categoryId as Long?
            if (lastCategoryId == id) {
                // Setting the same value again notifies categoryLiveData's observers without a new
                // fetch.
                categoryLiveData.value = categoryLiveData.value
                return@observeUntilCleared
            }
            lastCategoryId = id
            // defer postpones the use-case call until subscription.
            val disposable = Single.defer { getCategoryUseCase.convert(id) }
                .subscribe(
                    { category -> categoryLiveData.value = category as CategoryObject },
                    { categoryLiveData.value = null }
                )
            addDisposable(disposable, null)

            // The filter takes the new category id, including null.
            serpFilter = serpFilter.withCategoryId(id, false)

            // Both null and 0 mean no category, so the else branch resets the category-dependent
            // data.
            if (id != null && id != 0L) {
                addDisposable(
                    getAttributesUseCase.doObserve(id).handleObservableError()
                        .subscribe { list -> brandFiltersLiveData.value = list as List<TopFilterAttributeObject> }, null
                )
                addDisposable(
                    getSortsUseCase.convert(id).handleSingleError()
                        .subscribe({ list ->
                            sortOptionsLiveData.value = list as List<SortOptionObject>
                        }, { }), null
                )
                // The list is cleared first, so each new category fetches its own brands.
                brandsPairLiveData.value = null
                // A failed brand fetch leaves the list null.
                addDisposable(
                    getBrandsUseCase.t(id).subscribe({ value ->
                        brandsPairLiveData.value = value as Pair<BrandInfoObject, List<CategoryObject>>
                    }, { }), null
                )
            } else {
                // With no category there are no attributes, the default sorts and no brands.
                brandFiltersLiveData.value = emptyList()
                sortOptionsLiveData.value = defaultSortOptions
                brandsPairLiveData.value = null
            }
        }

        (filterLiveData as LiveData<Any>).observeUntilCleared {
            // When selectedLocation has no value, the fallback LocationObject has a null province
            // and district and no cities.
            val locationObject = selectedLocation.value ?: LocationObject(
                selectedLocation.value?.province,
                selectedLocation.value?.cities?.filterNotNull() ?: listOf(),
                district = selectedLocation.value?.district
            )
            // Saved with the ordinal of NOT_POST_LISTING. The completion result is not observed.
            val disposable = setSelectedLocationUseCase.execute(
                SetSelectedLocationUseCaseParams(
                    locationObject,
                    SelectedLocationType.NOT_POST_LISTING.ordinal
                )
            )
                .subscribe()
            // A new save starts on every filterLiveData set, even when the location is unchanged.
            addDisposable(disposable, null)
        }

        (brandIdLiveData as LiveData<Any>).observeUntilCleared { brand ->
            val brandId = brand as Long?
            serpFilter = serpFilter.withBrand(brandId)
            // A null or 0 brand loads nothing, so the category's attributes stay in place.
            if (brandId != null && brandId != 0L)
                addDisposable(getAttributesUseCase.doObserve(brandId).handleObservableError()
                    .subscribe { list -> brandFiltersLiveData.value = list as List<TopFilterAttributeObject> }, null)
        }

        (selectedLocation as LiveData<Any>).observeUntilCleared { location ->
            val selectedLocation = location as LocationObject?
            if (selectedLocation == null) {
                // A cleared location empties these four LiveData. districtName and locationCount
                // keep their values.
                provinceLiveData.setValue(null)
                selectedCity.setValue(null)
                districtLiveData.setValue(null)
                formattedLocationLiveData.setValue(null)
                return@observeUntilCleared
            }
            provinceLiveData.setValue(selectedLocation.province)
            // With several cities selectedCity is null, which also hides the district row.
            selectedCity.setValue(
                if (selectedLocation.cities.size > 1) null
                else selectedLocation.cities.getOrNull(0)
            )
            districtLiveData.setValue(selectedLocation.district)
            formattedLocationLiveData.setValue(selectedLocation.formatLocation())

            // This local reads serpFilterLiveData's value, not the working serpFilter field. For
            // example, one id with a district sets districtName, three ids set locationCount to
            // "3", and otherwise neither changes.
            val serpFilter = serpFilterLiveData.value ?: return@observeUntilCleared
            if (serpFilter.locationIds.size <= 1 && selectedLocation.district != null) {
                districtName.setValue(selectedLocation.district?.name)
            } else if (serpFilter.locationIds.size > 1) {
                locationCount.value = serpFilter.locationIds.size.toString()
            }
        }

        (locationUpdatesLiveData as LiveData<Any>).observeUntilCleared { update ->
            val location = update as Location
            // Only the coordinates change. The rest of the filter is kept.
            serpFilter = serpFilter.withCoordinates(location.latitude, location.longitude)
        }

        // debounced requests for the number of ads matching the current filter
        addDisposable(
            countRequests.debounce(500, TimeUnit.MILLISECONDS).switchMap { _ ->
                refreshSerpAdsUseCase
                    .t(
                        SerpRequestObject(
                            serpFilter,
                            null,
                            categoryLiveData.value,
                            null,
                            selectedLocation.value,
                            false,
                            countOnly = true
                        )
                    ).toObservable().map {
                        (it as SerpResponseObject).totalAdsCount
                    }.onErrorReturnItem(TotalAdsCount(0L))
            }.subscribe(
                {
                    // Errors were already turned into a zero count inside switchMap, so one failed
                    // request does not end the stream.
                    totalAdsCountLiveData.value = it
                }, { }
            ), null
        )
    }

    /**
     * The sort is matched by id among the current options and is null when none matches. Nothing
     * is dispatched if analytics is null.
     */
    private fun postFilterApplyEvent(
        selectedSort: Long,
        category: CategoryObject?
    ) {
        // Sends serpFilter, the sort, the given category and selectedLocation.value as they are at
        // the moment of dispatch.
        analytics?.dispatch(
            FilterApplyClickEvent(
                serpFilter,
                sortOptionsLiveData.value?.firstOrNull { it.id == selectedSort },
                category,
                selectedLocation.value
            )
        )
    }

    /**
     * A positive id is set as the brand. Null clears the brand and also re-sets the category id,
     * so the category observers run again. 0 or a negative id returns without any change.
     */
    fun setBrandId(id: Long?) {
        brandIdLiveData.setValue(
            when {
                id == null -> {
                    // Because lastCategoryId already matches, this re-emits the current category
                    // rather than fetching it.
                    categoryIdLiveData.value = categoryIdLiveData.value
                    null
                }
                id > 0 -> id
                else -> return
            }
        )
    }

    /**
     * Sets the id, the category object and lastCategoryId together, so the observer does not treat
     * this id as new on later sets.
     */
    fun setCategory(categoryObject: CategoryObject?) {
        categoryIdLiveData.value = categoryObject?.id
        categoryLiveData.value = categoryObject
        lastCategoryId = categoryObject?.id
    }

    /**
     * A null filter is ignored. Otherwise it becomes the working filter and every piece of screen
     * state is refreshed from it.
     */
    fun setFilter(filter: SerpFilterObject?) {
        filter ?: return
        serpFilter = filter

        // Pairs with a null value are dropped. For example, attributes (5, "red") and (6, null)
        // give {5: "red"}. The work runs on an io thread, and attributeTitles is replaced only
        // when it finishes.
        addDisposable(Observable.just(filter.attributes)
            .flatMapIterable { it }
            .map { Pair(it.id, it.value) }
            .filter { it.second != null }
            .toMap(
                { it.first }, { value -> value.second })
            .subscribeOn(Schedulers.io())
            .subscribe { titles -> this@FilterViewModel.attributeTitles = titles as Map<Long, String> }, null)

        // Setting the category id runs the category observers before the brand and location are
        // set below.
        categoryIdLiveData.setValue(filter.categoryId)
        brandIdLiveData.setValue(filter.brandId)
        // Pushing the filter here makes selectedLocation resolve again.
        serpFilterLiveData.setValue(filter)
        withImageLiveData.value = filter.withImage
        chatFilterValue.value = filter.allowChat
        // The spinner takes the day count as a string, or null when createdAt is not set.
        createdAtFilterValue.value = filter.createdAt?.toString()
        // Option ids are days back; id 0 is the spinner's placeholder, which means any age.
        createdAtFilterItems.value = TopFilterAttributeObject(
            id = 0,
            title = "Listing age",
            componentType = 5,
            options = listOf(
                AttributeOptionObject(1L, "Last 24 hours"),
                AttributeOptionObject(3L, "Last 3 days"),
                AttributeOptionObject(7L, "Last week"),
                AttributeOptionObject(30L, "Last month")
            )
        ).apply { value = filter.createdAt?.toString() }

        // assign brand and model names
        if (filter.brandIds != lastBrandIds) {
            // Only the first brand id is looked up, and only the brand half of brandNames is
            // replaced. A failed lookup keeps the old name.
            if (filter.brandIds.isNotEmpty()) {
                addDisposable(
                    getCategoryUseCase.convert(filter.brandIds.first())
                        .subscribe(
                            { category ->
                                val currentValue = brandNames.value ?: Pair(null, null)
                                brandNames.value = Pair((category as CategoryObject).title, currentValue.second)
                            },
                            { /* ignore */ }
                        ), null
                )
            } else {
                val currentValue = brandNames.value ?: Pair(null, null)
                brandNames.value = Pair(null, currentValue.second)
            }
            // Recorded even while the lookup is still pending.
            lastBrandIds = filter.brandIds
        }
        if (filter.modelIds != lastModelIds) {
            if (filter.modelIds.isNotEmpty()) {
                // Uses the first id under the first key. If that list is empty or missing, nothing
                // is fetched and the model name stays as it was.
                filter.modelIds[filter.modelIds.keys.first()]
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(0)
                    ?.let {
                        addDisposable(
                            getAttributeOptionTitle.convert(
                                it
                            ).subscribe(
                                { title ->
                                    val currentValue = brandNames.value ?: Pair(null, null)
                                    // Only the model half is replaced. The brand half is kept.
                                    brandNames.value = Pair(currentValue.first, title as String?)
                                }, { /* ignore */ }
                            ), null
                        )
                    }
            } else {
                val currentValue = brandNames.value ?: Pair(null, null)
                brandNames.value = Pair(currentValue.first, null)
            }
            // Recorded so that the same model map does not trigger another lookup.
            lastModelIds = filter.modelIds
        }
    }

    /**
     * A picked created-at option narrows the filter to listings that many days old; 0 (the placeholder) or null (the
     * clear button) lifts it, and a clear also puts the spinner back on its placeholder.
     */
    fun setCreatedAtFilterValue(days: Long?) {
        // For example, 7 sets a 7-day limit, while 0 and null both remove the limit. Only null
        // also moves the spinner back to "0".
        serpFilter = serpFilter.withCreatedAt(days?.takeIf { it > 0 })
        if (days == null) createdAtFilterValue.setValueIfChanged("0")
    }

    /**
     * After a category or location is cleared the screen starts over: the list scrolls back to position, and a
     * cleared location also drops the district name it showed.
     */
    fun rebootFilterFragment(position: Int, clearLocation: Boolean) {
        // The fragment reads this position back to restore its scroll.
        itemPosition = position
        if (clearLocation) districtName.value = null
    }

    /** Clearing the district keeps only the selected city and province. */
    fun clearDistrictFilter() = setLocation(listOfNotNull(selectedCity.value), arrayListOf(), provinceLiveData.value?.id)

    /** A picked district narrows the selected city; null clears it, as clearDistrictFilter does. */
    fun setDistrictId(districtId: Long?) {
        // Keeps the province and the single selected city, and places the district id in the third
        // slot. Pushing to serpFilterLiveData re-resolves selectedLocation.
        serpFilter = serpFilter.withLocation(provinceLiveData.value?.id, listOfNotNull(selectedCity.value), districtId, arrayListOf())
        serpFilterLiveData.value = serpFilter
    }

    fun setLocation(cities: List<CityObject>, regions: List<RegionObject>, districtId: Long?) {
        // Pushing the new filter makes selectedLocation resolve again, which refreshes province,
        // city and district.
        serpFilter = serpFilter.withLocation(districtId, cities, null, regions)
        serpFilterLiveData.value = serpFilter
    }

    fun buildSelectedBrandsAndModels(
        brandName: String?,
        modelName: String?
    ): SelectedBrandsAndModelsObject {
        // The lists are copied, so edits to the selection object do not touch serpFilter.
        val brandsIds = ArrayList(serpFilter.brandIds)
        val models = HashMap<String, ArrayList<Long>>()
        // Keys whose list is null are skipped.
        for (key in serpFilter.modelIds.keys)
            serpFilter.modelIds[key]?.let {
                models[key] = ArrayList(it)
            }
        // The category id is null when it is 0, or when neither brands nor models are selected.
        // Otherwise it is passed through.
        return SelectedBrandsAndModelsObject(
            brandsIds,
            models,
            "",
            brandName,
            modelName,
            if (serpFilter.categoryId == 0L) null
            else if (brandsIds.isNotEmpty()
                || models.isNotEmpty()
            ) serpFilter.categoryId else null
        )
    }

    fun setBrandsAndModels(selections: SelectedBrandsAndModelsObject) {
        // The working filter takes the chosen ids, and setFilter then refreshes all dependent
        // state from it.
        serpFilter = serpFilter.withBrandAndModelIds(selections.brands, selections.models)
        setFilter(serpFilter)
        // postValue applies later on the main thread, after setFilter's synchronous updates. Name
        // lookups that setFilter started may still replace one half when they finish.
        brandNames.postValue(Pair(selections.firstBrandName, selections.firstModelName))
    }

    /**
     * If a brand id is set, its category object is fetched and logged as the category, and a
     * failed lookup logs nothing. Otherwise the current category is logged straight away.
     */
    fun logFilterApply(selectedSort: Long) {
        brandIdLiveData.value?.let {
            addDisposable(
                getCategoryUseCase.convert(it)
                    .subscribe(
                        { cat -> postFilterApplyEvent(selectedSort, cat as CategoryObject) },
                        { /* ignore */ }
                    ), null
            )
            // Skips the direct log below, because the lookup path logs on its own.
            return
        }

        postFilterApplyEvent(selectedSort, categoryLiveData.value)
    }
}

/** The selected place as the filter's location row names it: the first city, else the province. */
private fun LocationObject.formatLocation(): String? = cities.firstOrNull()?.name ?: province?.name
