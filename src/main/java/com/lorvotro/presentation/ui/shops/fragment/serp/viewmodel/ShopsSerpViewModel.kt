/*
 * Runs a shop search screen from one mutable ShopsParams. Observers set up in init copy filter
 * LiveData values into it, and both the first-page and load-more searches read it. refresh
 * replaces the list and load-more appends to it. While a refresh runs, loadingLiveData blocks
 * both. Each location emitted by selectedLocation triggers a refresh.
 */
package com.lorvotro.presentation.ui.shops.fragment.serp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.EmptyResult
import app.location.usecase.CitiesByProvinceUseCase
import app.viewmodel.AppUpdateDialogEvent
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.domain.entity.shops.ShopsParams
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.switchMapLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState
import com.lorvotro.domain.entity.shops.ShopsObject
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import shop.viewholders.FilterClick
import shop.viewholders.ShopAction
import shops.usecases.ItemByIdUseCase
import shops.usecases.ShopCategorySearchUseCase
import shops.usecases.ShopSearchUseCase

class ShopsSerpViewModel @Inject constructor(
    private val refreshShopsUseCase: ShopCategorySearchUseCase,
    private val loadMoreShopsUseCase: ShopSearchUseCase,
    getSelectedLocationUseCase: CitiesByProvinceUseCase,
    private val getCategoryUseCase: ItemByIdUseCase
) : BaseViewModel() {

    /**
     * Total reported by the last successful search. Load-more stops once the list size equals it;
     * it starts at 0.
     */
    private var totalCount: Int = 0

    /**
     * Location stream requested with the ordinal of NOT_POST_LISTING. Each location it emits
     * triggers refresh through the observer in init.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedLocation: LiveData<LocationObject> = LiveDataReactiveStreams.fromPublisher(
        getSelectedLocationUseCase
            .t(SelectedLocationType.NOT_POST_LISTING.ordinal) as Flowable<LocationObject>
    )

    private val shopsParams = ShopsParams()

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val shopsLiveData: MutableLiveData<List<ShopObject>> = MutableLiveData()
    val filterClickEvent = MutableLiveData<AppUpdateDialogEvent<Unit>>()
    val shopClickEvent = MutableLiveData<AppUpdateDialogEvent<ShopObject>>()

    val queryLiveData: MutableLiveData<String> = MutableLiveData()
    val locationIdLiveData = MutableLiveData<Long>()
    val categoryIdLiveData = MutableLiveData<Long>()
    val locationFilterLiveData = MutableLiveData<Pair<Int, Long>>()
    val categoryIdTrigger = MutableLiveData<Long>()

    /**
     * These observers are the only path from the filters into shopsParams. categoryIdLiveData and
     * locationIdLiveData are not read here, so setting them does not change the search.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        (categoryIdTrigger as LiveData<Any>).observeUntilCleared { shopsParams.categoryId = it as Long? }
        @Suppress("UNCHECKED_CAST")
        (queryLiveData as LiveData<Any>).observeUntilCleared { shopsParams.query = it as String? }
        @Suppress("UNCHECKED_CAST")
        (locationFilterLiveData as LiveData<Any>).observeUntilCleared {
            it as Pair<Int, Long>
            shopsParams.locationType = it.first
            shopsParams.locationId = it.second
        }
        @Suppress("UNCHECKED_CAST")
        (selectedLocation as LiveData<Any>).observeUntilCleared { refresh() }
    }

    /**
     * A null, zero or negative id skips the lookup and yields EmptyResult(0). A positive id turns
     * the category lookup into a Flowable whose errors pass through handleFlowableError.
     */
    val selectedCategory: LiveData<CategoryObject?> = categoryIdTrigger.switchMapLiveData {
        return@switchMapLiveData if (it != null && it > 0) {
            @Suppress("UNCHECKED_CAST")
            LiveDataReactiveStreams.fromPublisher(
                getCategoryUseCase.convert(it)
                    .toFlowable()
                    .handleFlowableError() as Flowable<CategoryObject?>
            )
        } else {
            EmptyResult(0)
        }
    }

    /**
     * Each source keeps the other half of the pair. A category titled Cafes with no location yet
     * gives (Cafes, null); a later location L gives (Cafes, L).
     */
    val serpTitle = MediatorLiveData<Pair<String?, LocationObject?>>().apply {
        addSource(selectedCategory) { category ->
            value = Pair(category?.title, value?.second)
        }
        addSource(selectedLocation) { location ->
            value = Pair(value?.first, location)
        }
    }

    /**
     * Traces: categoryId 5 with cityId null posts (0, 5); with cityId 12 it posts (1, 12). cityId
     * 0 passes the > -1 check and gives (1, 0).
     */
    fun updateFilters(categoryId: Long?, cityId: Long?){
        // Without a usable city the category id is sent as the location id
        var locationId = 0L
        val city: Int

        if (categoryId != null && categoryId != 0L) {
            categoryIdLiveData.value = categoryId
            locationId = categoryId
        } else {
            categoryIdLiveData.value = 0L
        }
        if (cityId != null && cityId > -1) {
            locationIdLiveData.value = cityId
            locationId = cityId
            city = 1
        } else {
            locationIdLiveData.value = 0L
            city = 0
        }

        val locationType = city
        locationFilterLiveData.value = Pair(locationType, locationId)
        // refresh reads shopsParams, which gets the new type and id through the
        // locationFilterLiveData observer.
        refresh()
    }

    fun observeLoadMore(loadMoreObservable: PublishSubject<LoadMoreState>) {
        addDisposable(loadMoreObservable.subscribe {
            // Signals that arrive during a refresh are dropped, not queued. The NOT_LOAD values
            // emitted below reach this subscriber again and do nothing.
            if (loadingLiveData.value == true) {
                return@subscribe
            }
            if (it == LoadMoreState.LOAD) {
                // For example, 20 shown out of 20 total ends loading, while 20 shown out of 45
                // requests more.
                if (shopsLiveData.value?.size == totalCount) {
                    loadMoreObservable.onNext(LoadMoreState.NOT_LOAD)
                    return@subscribe
                }

                val loadDisposable = loadMoreShopsUseCase.execute(shopsParams)
                    .handleSingleError()
                    .subscribe({ result ->
                        val shopsList = result as ShopsObject
                        // Results are appended only when a list already exists, but totalCount is
                        // updated either way.
                        shopsLiveData.value?.let { shops ->
                            shopsLiveData.value = shops.toMutableList().apply {
                                addAll(shopsList.shops)
                            }
                        }
                        totalCount = shopsList.totalCount
                        loadMoreObservable.onNext(LoadMoreState.NOT_LOAD)
                    }, {
                        loadMoreObservable.onNext(LoadMoreState.NOT_LOAD)
                    })
                addDisposable(loadDisposable)
            }
        })
    }

    /**
     * A shop click with a null shopObject, and adapter items of any other type, emit nothing.
     */
    fun observeClicks(actions: Observable<AdapterItem>) {
        val disposable = actions.subscribe {
            when (it) {
                is ShopAction -> it.shopObject?.let { shopObject ->
                    shopClickEvent.value = AppUpdateDialogEvent(shopObject)
                }
                is FilterClick -> filterClickEvent.value = AppUpdateDialogEvent(Unit)
            }
        }
        addDisposable(disposable)
    }

    fun refresh() {
        // This guard keeps two refreshes from racing to replace shopsLiveData.
        if (loadingLiveData.value == true) {
            return
        }
        loadingLiveData.value = true

        val disposable = refreshShopsUseCase.execute(shopsParams)
            .handleSingleError()
            .subscribe({ result ->
                val shopsList = result as ShopsObject
                // This replaces the list rather than appending, so pages added by load-more are
                // discarded.
                shopsLiveData.value = shopsList.shops
                totalCount = shopsList.totalCount
                loadingLiveData.value = false
            }, {
                loadingLiveData.value = false
            })
        addDisposable(disposable)
    }
}
