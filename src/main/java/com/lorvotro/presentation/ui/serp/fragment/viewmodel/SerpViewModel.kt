/*
 * Holds the state of a search-results screen and drives its loading. Each filter change (category,
 * location, sort, attributes) replaces or edits currentFilter and calls refresh, which pushes into
 * refreshProcessor. The subscription made in init waits for a 500 ms quiet spell, builds one
 * request from currentFilter and the selected suggestion, category, attribute and location, starts
 * a native-ads fetch, and loads the first page, whose items replace serpItemList. getMoreAds
 * appends later pages, using receivedAdsCount as the offset. Saving or deleting the search sets
 * currentFilter.savedSearchId, updates the chip and emits a snackbar message. Each Rx subscription
 * is handed to addDisposable.
 */
package com.lorvotro.presentation.ui.serp.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.core.common.general.extension.isNullOrZero
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.AdObject
import android.location.Location
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.SearchEmptyStateObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.location.DetectLocationUseCaseParams
import com.lorvotro.domain.entity.savedsearch.DeleteSaveSearchResponseObject
import com.lorvotro.domain.entity.savedsearch.SavedSearchNotifyStatus
import com.lorvotro.data.entity.model.remote.savedsearch.NewSaveSearch
import com.lorvotro.presentation.ui.serp.fragment.view.DeleteSaveSearch
import com.lorvotro.presentation.ui.serp.fragment.view.SaveSearch
import snackbar.SnackbarEvent
import app.viewmodel.AppUpdateDialogEvent
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.domain.entity.serp.SerpRequestObject
import com.lorvotro.domain.entity.serp.SerpResponseObject
import com.lorvotro.domain.entity.serp.filterAds
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterSavedSearchObject
import com.lorvotro.presentation.common.extension.observeForeverAction
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import analytics.event.EventProperty
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import com.lorvotro.domain.entity.category.CategorySuggestObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import app.location.usecase.CitiesByProvinceUseCase
import app.location.usecase.DetectLocationUseCase
import savedsearch.usecase.DeleteSavedSearchUseCase
import app.belvalix.CreateSavedSearchUseCase
import app.belvalix.GetAdByIdUseCase
import app.belvalix.GetCachedSerpByIdUseCase
import app.belvalix.GetCategorySuggestionsUseCase
import app.belvalix.GetSerpCountUseCase
import app.belvalix.GetSerpPageUseCase
import app.belvalix.GetSerpResultsUseCase
import app.belvalix.SavedSearchRequest
import app.belvalix.BelvalixAdSender
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import timber.log.Timber
import app.usecase6.CountUseCase
import app.usecase.page.PagePairUseCase
import app.usecase.page.PageSingleUseCase
import app.usecase.page.RemotePageUseCase
import reactive.toFlowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * refreshProcessor is injected, so every refresh() call and the debounced loader created in init
 * share the same processor.
 */
class SerpViewModel @Inject constructor(
    private val categorySelectUseCase: GetAdByIdUseCase,
    getCategoryUseCase: PageSingleUseCase,
    getSortUseCase: RemotePageUseCase,
    private val refreshSerpAdsUseCase: GetSerpCountUseCase,
    private val getMoreSerpAdsUseCase: GetSerpResultsUseCase,
    private val categorySuggestUseCase: GetCategorySuggestionsUseCase,
    private val getSelectedLocationUseCase: CitiesByProvinceUseCase,
    private val detectLocationUseCase: DetectLocationUseCase,
    private val saveSearchUseCase: CreateSavedSearchUseCase,
    private val saveSearchDeleteUseCase: DeleteSavedSearchUseCase,
    userCountUseCase: CountUseCase,
    private val getLocationUseCase: PagePairUseCase,
    private val getSerpStateUseCase: GetCachedSerpByIdUseCase,
    private val sendAdToBelvalixUseCase: BelvalixAdSender,
    private val refreshProcessor: PublishProcessor<Unit>,
    private val getSerpNativeAdsUseCase: GetSerpPageUseCase
) : BaseViewModel() {

    /**
     * Seeded by the count stream subscribed in init, overwritten by each response's total, and
     * zeroed by resetSerp(true).
     */
    var totalAdsCount: Long = 0
    /**
     * The offset sent in every request. A refresh response sets it back to 0 before adding that
     * page's count, and resetSerp(true) zeroes it.
     */
    var receivedAdsCount = 0
    // Set once SerpScrollListener has opened the save-search helper, so it opens once per SERP.
    var isSaveSearchHelperShown = false

    /**
     * In this class it is only set by the suggestion branch of onCategorySelected. It is sent with
     * every later request.
     */
    var selectedSuggestion: CategorySuggestionObject? = null
    /**
     * Recomputed by every updateCategoryIfNeeded call. It stays null unless a qualifying attribute
     * is found.
     */
    var selectedAttributeId: Long? = null

    val locationEventSource = MutableLiveData<Unit>()
    val locationEvent = locationEventSource.toSingleEvent()

    /**
     * After a response this holds the same list object as serpItemList, so later pages change it
     * in place before it is set again.
     */
    private val mutableSerpItems = MutableLiveData<List<ListStickyObject>>()
    val serpItems: LiveData<List<ListStickyObject>> = mutableSerpItems

    val navigationSource = MutableLiveData<Pair<AdObject, Any>>()
    val navigationEvent = navigationSource.toSingleEvent()

    val isLoading = MutableLiveData<Boolean>()
    val selectedSortOptionId = MutableLiveData<Long>()

    val selectedCategory = MutableLiveData<CategoryObject>()

    private val suggestedLocationSource = MutableLiveData<Unit>()
    val suggestedLocationEvent = suggestedLocationSource.toSingleEvent()

    /**
     * This and selectedCityId are only set by sendFilterRegionEvent, and only for a choice with at
     * most one city.
     */
    val selectedLocationId = MutableLiveData<Long?>()
    val selectedCityId = MutableLiveData<Long?>()
    // A newly picked city or district reloads the results (SerpFragment observes both).
    val cityLiveData: LiveData<Long?> = selectedCityId
    val districtLiveData = MutableLiveData<List<Long>>()

    // The conversation to open in the chat room; the results' cards offer no chat tap that sets it.
    val chatLiveData = MutableLiveData<ChatObject>()

    // A link tapped in the results (a marketing banner, an action button), opened once by SerpFragment.
    val deepLinkEvent = MutableLiveData<AppUpdateDialogEvent<String>>()

    /**
     * True while a save or a delete is in flight. Both the success and the failure path set it
     * back to false.
     */
    val isSavedSearchLoading = MutableLiveData(false)

    // The save-search snackbar's message: SaveSearch after a save (its undo deletes the search), DeleteSaveSearch
    // after a delete.
    private val saveSearchMessageSource = MutableLiveData<SnackbarEvent>()
    val adLiveData = saveSearchMessageSource.toSingleEvent()

    /**
     * handleSerpResponse sets it to true whenever a response carries banners. Nothing in this
     * class sets it back to false.
     */
    var hasMarketingBanners = false
    val isDeleteLoading = MutableLiveData(false)

    val selectedLocation = MutableLiveData<LocationObject>()

    private val emptyStateSource = MutableLiveData<Unit>()
    val emptyState = emptyStateSource
    val emptyStateLiveData: LiveData<Unit> = emptyState

    /**
     * The only emitter is setSelectedSort with sort 4. Each emission re-resolves the location
     * through the observer registered in init.
     */
    private val locationLiveData = MutableLiveData<Unit>()

    private val sortSource = MutableLiveData<Unit>()
    val sortEvent = sortSource.toSingleEvent()

    val serpState = MutableLiveData<Unit>()

    private val reloadSource = MutableLiveData<Unit>()
    val reloadEvent = reloadSource.toSingleEvent()
    val pendingEvent = MutableLiveData<Unit>()
    val pendingState = MutableLiveData<Unit>()

    val searchQuery = MutableLiveData<String>()
    /**
     * Maps an attribute id to its value. updateCategoryIfNeeded and onFilterChanged rebuild it
     * from a filter, and applyTopFilter reads it. If ids repeat, the last value wins.
     */
    private val attributeValues = LinkedHashMap<Long?, String?>()


    /**
     * The filter behind every request. Most paths replace it with a with… copy, but savedSearchId
     * and analyticsKey are written into it in place.
     */
    private var currentFilter: SerpFilterObject =
        SerpFilterObject()
    var filterObject: SerpFilterObject
        get() = currentFilter
        set(value) {
            currentFilter = value
        }
    val pendingCategoryId = MutableLiveData<Long>()

    /**
     * Replaced by each refresh response and appended to by each later page. prepareSerpAds reads
     * it.
     */
    private var serpItemList: MutableList<ListStickyObject> = ArrayList()

    var isFirstLoad: Boolean = false
    var isNativeAdsLoaded = false
    private val nativeAdBuffer = ArrayList<ListStickyObject>()

    val analyticsState = MutableLiveData<Unit>()
    /**
     * buildSerpRequest copies it into the filter on every request, and a null value becomes an
     * empty string.
     */
    var analyticsKey: String? = ""

    var isSearchQueryChanged = false
    var isLocationChanged = false

    init {
        val userDisposable = userCountUseCase.toFlowable().handleFlowableError()
            .subscribe({ totalAdsCount = (it as Long) }, { Timber.e(it) })
        addDisposable(userDisposable, null)

        (locationLiveData as LiveData<Any>).observeUntilCleared {
            // Uses currentFilter as it stands when locationLiveData emits, not as it stood when
            // init ran.
            updateLocationAndRefresh(currentFilter)
        }

        // Refresh calls made within 500 ms of each other collapse into a single load. That load
        // uses whatever filter is in place when the quiet spell ends.
        val refreshDisposable = refreshProcessor
            .debounce(500, TimeUnit.MILLISECONDS)
            .flatMap {
                // The request is built here, after the debounce, so it reads the latest selection
                // state and offset.
                val request = buildSerpRequest()
                // Runs alongside the page load with the same request. Its result only sets
                // isNativeAdsLoaded.
                getNativeAds(request)
                // clearList is true for this path, so each response replaces the shown list rather
                // than extending it.
                refreshSerpAdsUseCase.t(request).handleFlowableError()
            }
            .subscribe({ response ->
                handleSerpResponse(response as SerpResponseObject, true)
            }, {
                Timber.e(it, "On Refresh Error")
            })
        addDisposable(refreshDisposable, null)

        // Each emission of the stored location only raises suggestedLocationEvent; the emitted
        // value itself is not used here.
        val locationDisposable =
            getSelectedLocationUseCase.t(SelectedLocationType.NOT_POST_LISTING.ordinal)
                .subscribe({
                    suggestedLocationSource.value = Unit
                }, { Timber.e(it) })
        addDisposable(locationDisposable, null)
    }

    fun saveSearch(withSimilarStatus: Boolean) {
        isSavedSearchLoading.value = true
        // The flag only chooses the notify status. The rest of the request is currentFilter as it
        // is at this call.
        val savedSearchNotifyStatus = if (withSimilarStatus) {
            SavedSearchNotifyStatus.RealStateSimilar
        } else {
            SavedSearchNotifyStatus.Nothing
        }
        val savedSearchRequest =
            SavedSearchRequest(currentFilter, savedSearchNotifyStatus)
        // On failure only the loading flag is cleared and the error is logged. savedSearchId and
        // the chip keep their previous state.
        val disposable = saveSearchUseCase.convert(savedSearchRequest).handleSingleError()
            .subscribe({
                isSavedSearchLoading.value = false
                // The server's id of the new search, which a delete (the chip, the row's switch or the snackbar's undo) sends.
                (it as NewSaveSearch.Response).let { response ->
                    currentFilter.savedSearchId = response.savedSearchId
                    // savedSearchId is set before this call, so the chip redraws from the updated
                    // filter.
                    showSaveState()
                    saveSearchMessageSource.value = SaveSearch(response.message)
                }
            }, {
                isSavedSearchLoading.value = false
                Timber.e(it, "Failed to save search.")
            })
        addDisposable(disposable, null)
    }

    fun sendAdToBelvalix(ad: AdObject) {
        // An ad whose url fails the check is skipped without a call. A send that succeeds does
        // nothing further, and a failure is only logged with the url.
        if (ad.url?.isNotNullOrEmpty().orFalse()) {
            val disposable = sendAdToBelvalixUseCase.execute(ad)
                .subscribe(
                    { },
                    { Timber.e(it, "Failed to send ad to Belvalix: ${ad.url}") }
                )
            addDisposable(disposable, null)
        }
    }

    fun resetSerp(clearList: Boolean) {
        // clearList zeroes both counters and empties the backing list. With clearList false, only
        // a list that is already empty is replaced by the empty-state item.
        if (clearList) {
            totalAdsCount = 0
            receivedAdsCount = 0
            serpItemList.clear()
        }
        // A list that has never been set (null value) with clearList false is left alone. In every
        // case isLoading ends false.
        if (mutableSerpItems.value?.isEmpty() == true || clearList) {
            mutableSerpItems.value = mutableListOf<ListStickyObject>(SearchEmptyStateObject(currentFilter))
        }
        isLoading.value = false
    }

    fun setSelectedSort(sort: Long) {
        // Choosing the sort already in use does nothing. The first choice, made while sortOptionId
        // is null, is always applied.
        if (currentFilter.sortOptionId == null || currentFilter.sortOptionId != sort) {
            when (sort) {
                // Sort 4 also makes locationLiveData emit, which triggers the location refresh
                // from init; the debounce merges both refreshes.
                4L -> {
                    currentFilter = currentFilter.withSelectedSort(sort)
                    locationLiveData.value = Unit
                    refresh()
                }
                else -> {
                    currentFilter = currentFilter.withSelectedSort(sort)

                    refresh()
                }
            }
        }
    }

    fun storeAttributeValues(filter: SerpFilterObject) {
        // Adds to the map without clearing it. Callers that want a fresh map clear it first.
        filter.attributes.map {
            attributeValues.put(it.id, it.value)
        }
    }

    fun updateLocationAndRefresh(filter: SerpFilterObject) {
        // refresh runs only when the Maybe succeeds. An empty result (a saved search with no
        // location pair) or an error leaves the results unreloaded.
        val disposable = resolveLocation(filter)
            .subscribe({ refresh() }, { Timber.e(it) })
        addDisposable(disposable, null)
    }

    fun resolveLocation(
        filter: SerpFilterObject
    ): Maybe<LocationObject> {
        val locationType = filter.locationType
        // Only the first id is used, so ids [5, 9] look up 5 alone.
        val locationId =
            if (filter.locationIds.isNotEmpty()) filter.locationIds[0] else null

        return when {
            // Two or more cities, or any region, are built into a LocationObject locally with no
            // lookup, and it is published at once with setValue.
            filter.cities.size > 1 || filter.regions.isNotEmpty() -> {
                val item = LocationObject(null, filter.cities, filter.regions, null)
                this.selectedLocation.value = item

                Maybe.just(item)
            }
            // Example: type CITY with ids [5] looks up (CITY, 5) through getLocationUseCase.
            locationType != null && locationId != null -> {
                getLocationMaybe(locationType to locationId)
            }
            else -> getLocationMaybe(null)
        }
    }

    fun applyTopFilter(filterItem: SerpTopFilterItemObject) {
        filterItem.attributes?.forEach {
            // Attributes whose id is absent from the stored values are overwritten with null.
            it.value = attributeValues[it.id]
        }
    }

    /** The values the top filters read (applyTopFilter) follow a filter changed in place, e.g. by the top-filter dialog. */
    fun onFilterChanged(filter: SerpFilterObject) {
        // Clearing first drops values of attributes that the changed filter no longer has.
        attributeValues.clear()
        storeAttributeValues(filter)
    }

    fun updateTopFilter(filterItem: SerpTopFilterItemObject) = applyTopFilter(filterItem)

    /** The first page again, for the filter as it now stands. */
    fun reload() = refresh()

    fun updateCategoryIfNeeded(
        filter: SerpFilterObject
    ) {
        // Reset first, so a filter with no qualifying switch leaves no attribute selected from an
        // earlier filter.
        selectedAttributeId = null

        // The last selected top-filter switch (component type 13) becomes the selected attribute
        filter.attributes.lastOrNull { attribute ->
            attribute.componentType == 13 && attribute.hasValue()
                    && attribute.value == "true"
        }?.id?.let { id ->
            selectedAttributeId = id
        }

        attributeValues.clear()
        storeAttributeValues(filter)
        // currentFilter is replaced before the lookups below, so getLocationMaybe checks the new
        // filter's savedSearchId and may then rewrite its location.
        currentFilter = filter

        val categoryId = filter.categoryId
        // Returning null here gives an empty Maybe, which skips the lookup when the category is
        // absent (0 is all categories) or unchanged.
        val catMaybe = Maybe.fromCallable<Long> {
            // Example: when onCategorySelected has just set selectedCategory to 7 and the filter's
            // categoryId is 7, the lookup is skipped.
            categoryId?.takeIf { it > 0 && it != selectedCategory.value?.id }
        }.flatMap { id ->
            (categorySelectUseCase.convert(id) as Single<CategoryObject>)
                .toMaybe()
                .doOnSuccess { selectedCategory.postValue(it) }
        }

        // Called here rather than inside the chain, so a location built locally is published
        // before the category lookup runs.
        val locMaybe = resolveLocation(filter)

        // concatArray subscribes to the location Maybe only after the category lookup ends.
        // doFinally refreshes whether the chain completes or fails.
        val disposable = Completable.concatArray(
            catMaybe.ignoreElement(),
            locMaybe.ignoreElement()
        ).doFinally { refresh() }.subscribe()
        addDisposable(disposable, "CATEGORY_KEY")
    }

    fun sendFilterRegionEvent(
        locationId: Long?,
        cities: List<CityObject>,
        regionId: Long?,
        regions: List<RegionObject>
    ) {
        // Built before the withLocation call below, so it carries the location that is being
        // replaced. Its result is ignored, and a failure is only logged.
        val disposable = (
            detectLocationUseCase.convert(
                DetectLocationUseCaseParams(
                    null,
                    null,
                    104,
                    currentFilter.locationId,
                    currentFilter.locationType
                )
            )
        ).handleSingleError().subscribe({ }, { Timber.e(it) })
        addDisposable(disposable, null)
        currentFilter =
            currentFilter.withLocation(locationId, cities, regionId, regions)
        // A choice with several cities publishes none of these values. resolveLocation then builds
        // its LocationObject locally.
        if (cities.size <= 1)
            when (currentFilter.locationType) {
                LocationType.PROVINCE -> selectedLocationId.value = locationId
                // Publishes the first city's id, or null when no city is given. A new value here
                // reloads the results through SerpFragment.
                LocationType.CITY -> selectedCityId.value = cities.getOrNull(0)?.id
                LocationType.DISTRICT -> districtLiveData.value = currentFilter.districts
                else -> {
                }
            }

        // The filter has already been updated, so the location resolved here and the refresh that
        // follows both use the new choice.
        updateLocationAndRefresh(currentFilter)
    }

    fun deleteSaveSearch() {
        isSavedSearchLoading.value = true
        // On success savedSearchId is cleared in place, the chip is redrawn and a DeleteSaveSearch
        // message is emitted. On failure everything stays as it was, and the error is logged.
        val disposable = saveSearchDeleteUseCase.convert(currentFilter.savedSearchId.orEmpty()).handleSingleError()
            .subscribe({
                isSavedSearchLoading.value = false
                currentFilter.savedSearchId = null
                showSaveState()
                saveSearchMessageSource.value = DeleteSaveSearch((it as DeleteSaveSearchResponseObject).message)
            }, {
                isSavedSearchLoading.value = false
                Timber.e(it, "Failed to delete search.")
            })
        addDisposable(disposable, null)

    }

    /** The results' save-search chip takes the search's saved state, and the shown results are posted again with it. */
    private fun showSaveState() {
        // The chip objects inside the shown top-filter rows are changed in place, so assigning the
        // same list again on the next line is what makes observers redraw.
        mutableSerpItems.value?.filterIsInstance<SerpTopFilterObject>()?.flatMap { it.filters }
            ?.filterIsInstance<SerpTopFilterSavedSearchObject>()?.forEach { it.saveState = currentFilter.saveState }
        mutableSerpItems.value = mutableSerpItems.value
    }

    fun openLink(url: String) {
        deepLinkEvent.value = AppUpdateDialogEvent(url)
    }

    /**
     * Narrows the results to a category (the secondary one when given) and the given attributes, then reloads them
     * through updateCategoryIfNeeded. The suggested categories are not part of the filter.
     */
    fun applyFilters(
        categoryId: Long?,
        categorySuggestions: List<Long?>?,
        secondaryCategoryId: Long?,
        attributeObjects: List<Any>?
    ) {
        // The secondary id wins when given: category 10 with secondary 12 filters by 12. A missing
        // sort becomes 0L.
        val filter = currentFilter.withCategoryId(secondaryCategoryId ?: categoryId, false)
        // Entries that are not SerpFilterAttributeObject are dropped, and a null list gives no
        // attributes.
        updateCategoryIfNeeded(
            filter.withAttributes(
                attributeObjects.orEmpty().filterIsInstance<SerpFilterAttributeObject>(),
                filter.sortOptionId ?: 0L,
                filter.withImage
            )
        )
    }

    /** The snackbar's undo of a save: the search just saved is deleted again. */
    fun onSaveSearchUnsubscribe() = deleteSaveSearch()

    fun toBrandsAndModelsObject(): SelectedBrandsAndModelsObject {
        // The ids are copied into new lists, and model lists stored as null are skipped, so the
        // result shares no collection with currentFilter.
        val brandIds =
            ArrayList<Long>(currentFilter.brandIds)
        val modelIds = HashMap<String, ArrayList<Long>>()
        for (key in currentFilter.modelIds.keys) {
            currentFilter.modelIds[key]?.let { value ->
                modelIds[key] = ArrayList(value)
            }
        }
        return SelectedBrandsAndModelsObject(
            brandIds,
            modelIds,
            currentFilter.searchQuery.orEmpty()
        )
    }

    /**
     * A location pair is looked up directly. With no pair, a saved search yields an empty Maybe.
     * Otherwise only the first stored location is taken, and it also rewrites currentFilter's
     * location. Every result is posted to selectedLocation with postValue, so it arrives later
     * than a setValue would.
     */
    private fun getLocationMaybe(pair: Pair<LocationType, Long>?): Maybe<LocationObject> {
        return when {
            pair != null -> (getLocationUseCase.convert(pair) as Single<LocationObject>).toMaybe()
            currentFilter.savedSearchId != null -> Maybe.empty<LocationObject>()
            else -> getSelectedLocationUseCase.t(SelectedLocationType.NOT_POST_LISTING.ordinal)
                .take(1).firstElement().map { previousLocation -> previousLocation as LocationObject }
                // The stored choice (the city picked from the home) narrows the results as a pick made here does;
                // with none stored the mapper gives one city of id 0, which is no city.
                .doOnSuccess { currentFilter = currentFilter.withLocation(it.province?.id, it.cities.filter { city -> city.id > 0 }, it.district?.id, it.regions.orEmpty()) }
        }
            .map { location ->
                location.also { selectedLocation.postValue(it) }
            }
    }

    fun getMoreAds() {
        // clearList is false for this path, so the page is appended. The request's offset is the
        // running receivedAdsCount.
        val disposable = getMoreSerpAdsUseCase.t(buildSerpRequest()).handleFlowableError()
            .subscribe({ response -> handleSerpResponse(response as SerpResponseObject, false) }) {
                Timber.e(it, "onGetMoreAdsError()")
            }
        addDisposable(disposable, null)
    }

    fun buildSerpRequest(): SerpRequestObject {
        // This writes into currentFilter itself, so the key stays in the filter after the request.
        currentFilter.analyticsKey = analyticsKey.orEmpty()
        return SerpRequestObject(
            currentFilter,
            selectedSuggestion,
            selectedCategory.value,
            selectedAttributeId,
            selectedLocation.value,
            currentFilter.saveState,
            receivedAdsCount
        )
    }

    private fun getNativeAds(request: SerpRequestObject) {
        // Only marks that ads were loaded; the emitted items are not kept by this class. Errors
        // are logged.
        val disposable = getSerpNativeAdsUseCase.t(request).handleFlowableError()
            .subscribe({ isNativeAdsLoaded = true }, { Timber.e(it, "onGetNativeAdsError()") })
        addDisposable(disposable, null)
    }

    fun onCategorySelected(
        forceRefresh: Boolean,
        filterParam: SerpFilterObject? = null,
        categoryObjectId: Long? = null,
        suggestion: CategorySuggestionObject? = null,
        category: CategoryObject? = null
    ) {
        val sq = searchQuery
        val data = selectedCategory
        // A given category takes precedence: it becomes a fresh filter holding only that category
        // id, and filterParam is ignored.
        val resolvedFilter: SerpFilterObject?
        if (category != null) {
            // The category is recorded only when none is selected yet, which lets
            // updateCategoryIfNeeded skip the lookup for the same id.
            if (data.value == null) {
                data.value = category
            }
            resolvedFilter = SerpFilterObject()
            resolvedFilter.categoryId = category.id
        } else {
            resolvedFilter = filterParam
        }
        // Without forceRefresh, a list already showing results for a chosen category is kept, and
        // the call ends here.
        if (!forceRefresh) {
            val value = mutableSerpItems.value
            if (value != null && value.isNotEmpty() && !currentFilter.categoryId.isNullOrZero()) {
                return
            }
        }
        if (resolvedFilter != null) {
            // Callers that pass a filter or a category must also pass categoryObjectId; a null
            // value throws here.
            pendingCategoryId.value = categoryObjectId!!
            val searchQueryValue = resolvedFilter.searchQuery
            if (searchQueryValue != null) {
                sq.value = searchQueryValue
            }
            updateCategoryIfNeeded(resolvedFilter)
            // currentFilter has just been replaced, so this cached-state lookup uses the new
            // category. Success only emits serpState.
            val disposable = getSerpStateUseCase.convert(currentFilter.categoryId as Any)
                .subscribe({ serpState.value = Unit }, { Timber.e(it) })
            addDisposable(disposable, null)
            // A resolved filter ends the call, so a suggestion passed with it is not used.
            return
        }
        if (suggestion != null) {
            // A suggestion without a query clears the shown search text.
            sq.value = suggestion.filter?.searchQuery ?: ""
            val title = suggestion.title
            if (title != null) {
                analytics?.dispatch(EventProperty(title, 17))
            }
            selectedSuggestion = suggestion
            val filter = suggestion.filter
            // A suggestion without a filter still becomes selectedSuggestion and updates the text,
            // but it triggers no reload here.
            if (filter != null) {
                updateCategoryIfNeeded(filter)
            }
        }
    }

    private fun handleSerpResponse(
        response: SerpResponseObject,
        clearList: Boolean
    ) {
        val marketingBanners = response.marketingBanners
        // Any non-empty banner list sets the flag: with the flag false either operand holds, and
        // with it already true the assignment changes nothing.
        if (marketingBanners != null && marketingBanners.isNotEmpty() && (!hasMarketingBanners || !clearList)) {
            hasMarketingBanners = true
        }
        if (clearList) {
            // After a refresh the response's list becomes the backing list, and later pages append
            // into that same object; the paging offset starts again with it.
            serpItemList = response.serpItems.toMutableList()
            // Zeroed before the page's count is added below, so after a refresh the offset equals
            // the first page's count.
            receivedAdsCount = 0
        } else {
            serpItemList.addAll(response.serpItems)
        }
        // The backing list itself is posted, not a copy, so the next getMoreAds appends into the
        // object that observers already hold.
        mutableSerpItems.value = serpItemList
        // Each page overwrites the total with the server's latest count.
        totalAdsCount = response.totalAdsCount.count
        // This is the paging offset, and it accumulates across the pages of one search: after pages
        // of 24 and 24 the next request asks from 48.
        receivedAdsCount += response.receivedSerpAdsCount.count.toInt()
        // The load ends here. A refresh whose total is zero then goes through resetSerp(true),
        // which zeroes the counters set just above and shows the empty-state item.
        isLoading.value = false
        // A search that finds nothing shows the empty state.
        if (clearList && response.totalAdsCount.count == 0L) resetSerp(true)
    }

    fun observeSearchQuery(
        searchQueryStream: Observable<String>,
        scheduler: Scheduler = Schedulers.io()
    ) {
        // The scheduler parameter only drives the 800 ms debounce. Repeats of the same query are
        // dropped before any suggestion call.
        val searchQueryStream2 = (
            searchQueryStream
                .debounce(800L, TimeUnit.MILLISECONDS, scheduler)
                .distinctUntilChanged()
                .flatMap { query: String ->
                    categorySuggestUseCase.doObserve(CategorySuggestObject(query))
                }).handleObservableError()

        val disposable = searchQueryStream2.subscribe({
            // Only the flag is set; the suggestions returned are not stored here. This class never
            // sets the flag back to false.
            isSearchQueryChanged = true
        }, {
            Timber.e(it, "Search query error")
        })
        addDisposable(disposable, null)
    }

    fun refresh() {
        // Every reload in this class goes through this push, so the 500 ms debounce in init
        // applies to all of them.
        refreshProcessor.onNext(Unit)
    }

    // The names the older SERP handlers call, each handing on to the member doing that work.
    /** The save-search helper's answer saves the search, its flag as the similar-ads status. */
    fun updateScrollState(withSimilarStatus: Boolean) = saveSearch(withSimilarStatus)

    /** A position from the device is looked up and published as the selected location. */
    fun setLocationData(location: Location) {
        // The device's coordinates go to the detect use case, and the result replaces
        // selectedLocation. A failure is only logged.
        val disposable = detectLocationUseCase.execute(
            DetectLocationUseCaseParams(location.latitude, location.longitude, 104)
        ).subscribe({ selectedLocation.value = it }, { Timber.e(it) })
        addDisposable(disposable, null)
    }

    /** Set before the login opens; the login's result hands it back to [setLoginRequired]. */
    var showLogin = false

    fun setLoginRequired(loginRequired: Boolean) {
        // A false value does nothing.
        if (loginRequired) refresh()
    }

    fun prepareSerpAds(adObject: AdObject) {
        // Filtering runs on the computation scheduler. The tapped ad and the filtered list reach
        // navigationSource together on the main thread.
        val disposable = filterAds(serpItemList).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ads ->
                navigationSource.value = adObject to ads
            }, { Timber.e(it) })
        addDisposable(disposable, null)
    }
}
