/*
 * Backs a listing screen: it exposes repository data as LiveData, tracks the chosen tab and
 * location, routes adapter clicks to the view and turns debounced search text into category
 * suggestions. Tab selection rebuilds homeRequest and then calls refresh, which reads that request
 * and records the tab id only once the refresh ends. The view must hand its click and query
 * streams to observeClicks and observeSearchQuery. Unconsumed purchases are verified before they
 * are consumed, and the push token goes to the backend before RudderStack. Every Rx subscription
 * is registered with addDisposable.
 */
package com.lorvotro.presentation.ui.ads.fragment.viewmodel

import android.util.Log
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import extensions.executeAsSingle
import purchase.PurchaseEntity
import com.rudderstack.android.sdk.core.RudderClient
import com.lorvotro.common.util.PagingState
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.AttributeObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.category.CategorySuggestObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.home.HomeRequestObject
import com.lorvotro.domain.entity.install.InstallationState
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase
import com.lorvotro.inapppurchase.InAppPurchaseManager
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.mapLiveData
import com.lorvotro.presentation.common.extension.observeValues
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.ui.ads.fragment.adapter.HomeSelectTabAction
import config.usecases.FetchStaticDataUseCase
import analytics.event.EventProperty
import analytics.event.ParameterizedEventProvider
import app.favorite.usecase.ObserveFavoriteUseCase
import reactive.toFlowable
import app.location.usecase.CitiesByProvinceUseCase
import app.location.usecase.ClearDeliveryLocationUseCase
import app.location.usecase.ClearSelectedLocationUseCase
import app.location.usecase.CurrentLocationUseCase
import app.location.usecase.LocationPermissionUseCase
import adinfo.FilterRepository
import adinfo.ReviewRepository
import repository.UserSession
import app.usecase8.LoadDistrictsUseCase
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.osmdroid.tileprovider.modules.f
import app.usecase.page.PagePairUseCase
import app.usecase7.VerifyPurchasesUseCase
import app.belvalix.GetCategorySuggestionsUseCase
import app.usecase6.CountUseCase

class AdsViewModel @Inject constructor(
    getHomeDataUseCase: FilterRepository,
    @Suppress("MemberVisibilityCanBePrivate") val refreshHomeUseCase: UserSession,
    private val syncFavoriteAdUseCase: ObserveFavoriteUseCase,
    val categorySuggestUseCase: GetCategorySuggestionsUseCase,
    getSelectedLocationUseCase: CitiesByProvinceUseCase,
    getLocationUseCase: PagePairUseCase,
    val getMoreAdsUseCase: ReviewRepository,
    val sendPurchaseResultUseCase: VerifyPurchasesUseCase,
    getInstallationStateUseCase: LoadDistrictsUseCase,
    userCountUseCase: CountUseCase,
    val inAppPurchaseManager: InAppPurchaseManager,
    @Suppress("MemberVisibilityCanBePrivate") val getConfigUseCase: FetchStaticDataUseCase,
    @Suppress("MemberVisibilityCanBePrivate") val sendToken: SendTokenUseCase,
    @Suppress("MemberVisibilityCanBePrivate")
    val setLocationChangedDialogShownUseCase: ClearDeliveryLocationUseCase,
    val setShowLocationChangedDialogDenyUseCase: ClearSelectedLocationUseCase,
    getLocationChangedDialogShownUseCase: CurrentLocationUseCase,
    getChangeLocationAskPermissionUseCase: LocationPermissionUseCase
) : BaseViewModel() {

    /**
     * Nothing in this class assigns selectedTabIndex; previousTabIndex copies it just before a tab
     * switch, so it holds the index that was active before the switch.
     */
    var selectedTabIndex: Int = 0
    var previousTabIndex: Int = 0

    var selectedLocation: LocationObject? = null
    var gpsLocation: LocationObject? = null

    /**
     * Set once from the permission use case in init; it stays false until that Single succeeds,
     * and also stays false if it fails.
     */
    var askForChangeLocationPermission = false

    /**
     * Every refresh call resets this to REFRESH; no code here moves it to any other state.
     */
    var pagingState: PagingState = PagingState.REFRESH

    val loadingLiveData = MutableLiveData<Boolean>()
    val homeData =
        LiveDataReactiveStreams.fromPublisher(getHomeDataUseCase.toFlowable())

    private val clickActions = MutableLiveData<AdapterItem>()
    val clickActionsLiveData = clickActions.toSingleEvent()

    /**
     * The value -1 marks that no tab has been applied yet, so the first selected tab with any
     * other id triggers a refresh.
     */
    var selectedTabId: Long = -1L

    /**
     * A count above zero maps to true.
     */
    val isUserLogin = LiveDataReactiveStreams.fromPublisher(userCountUseCase.toFlowable())
        .mapLiveData { it > 0 }
        .toSingleEvent()

    val searchQueryLiveData = MutableLiveData<String>()
    val searchSuggestionsLiveData = MutableLiveData<MutableList<CategorySuggestionObject>?>()

    private val locationLiveData = MutableLiveData<LocationObject>()
    val location = locationLiveData

    /**
     * refresh uses this default request until a tab selection replaces it.
     */
    var homeRequest: HomeRequestObject = HomeRequestObject()

    val homeLiveData = MutableLiveData<Any?>()

    var searchQuery = ""

    private val locationChangedDialogShown = MutableLiveData<Boolean?>()
    val locationChangedDialogShownLiveData = locationChangedDialogShown.toSingleEvent()

    val unusedLiveData = MutableLiveData<Any?>()

    init {
        // This local shadows the gpsLocation property, which is why the observer below writes
        // through this.
        val gpsLocation = LiveDataReactiveStreams.fromPublisher(
            getSelectedLocationUseCase.t(SelectedLocationType.GPS.ordinal)
        ).mapLiveData { it as Any }

        // An analytics event is sent only for states other than NONE, and errors are ignored.
        getInstallationStateUseCase.executeAsSingle<InstallationState>()
            .subscribe({ state ->
                if (state != InstallationState.NONE) {
                    getAnalytics()?.dispatch(ParameterizedEventProvider(state))
                }
            }, {
            })
            .also { addDisposable(it, null) }

        getChangeLocationAskPermissionUseCase.executeAsSingle<Boolean>()
            .subscribe({
                askForChangeLocationPermission = it
            }, {
                it.printStackTrace()
            }).also { addDisposable(it, null) }

        // On failure the flag falls back to false, so observers still get a value.
        getLocationChangedDialogShownUseCase.executeAsSingle<Boolean?>()
            .subscribe({
                locationChangedDialogShown.value = it
            }, {
                locationChangedDialogShown.value = false
            })
            .also { addDisposable(it, null) }

        // This LiveData later supplies the province id and the first city id for search
        // suggestions.
        getSelectedLocationUseCase.t(SelectedLocationType.NOT_POST_LISTING.ordinal)
            .subscribe({
                locationLiveData.value = it as LocationObject?
            }, {
                it.printStackTrace()
            })
            .also { addDisposable(it, null) }

        gpsLocation.observeUntilCleared {
            this.gpsLocation = it as LocationObject?
        }

        // Each true emission starts a favourite sync with argument false; false emissions do
        // nothing.
        isUserLogin.observeValues { isLoggedIn ->
            if (isLoggedIn) {
                syncFavoriteAdUseCase.t(false)
                    .subscribe()
                    .also { addDisposable(it, null) }
            }
        }

    }

    /**
     * Only errors are handled here, and they are printed; the successful result is discarded.
     */
    fun getConfigData() {
        f.runWithoutParam(getConfigUseCase)
            .subscribe({

            }, {
                it.printStackTrace()
            })
            .also { addDisposable(it, null) }
    }

    /**
     * The listed action types go unchanged to clickActions for the view; tab selection is handled
     * here, and any other type is dropped.
     */
    fun observeClicks(actions: Observable<AdapterItem>) {
        actions.subscribe {
            when (it.type) {
                ActionType.AD,
                ActionType.DEEP_LINK,
                ActionType.NATIVE_AD,
                ActionType.CATEGORY_SUGGESTION,
                ActionType.MARKETING_BANNER,
                ActionType.CATEGORY_LEVEL_1 -> clickActions.value = it

                ActionType.SELECT_HOME_TAB_LAYOUT -> {
                    val item = (it as HomeSelectTabAction).data

                    // Reselecting the current tab does nothing. For example, with selectedTabId 5,
                    // tapping tab 5 is ignored, while tapping tab 7 rebuilds homeRequest, sends
                    // analytics and refreshes. The id becomes 7 only when that refresh ends, so a
                    // second tap on 7 before then refreshes again.
                    if (item.id != selectedTabId) {
                        previousTabIndex = selectedTabIndex
                        homeRequest = HomeRequestObject(
                            item.analyticsKey,
                            item.id,
                            item.queryKey
                        )
                        getAnalytics()?.dispatch(
                            EventProperty(
                                item.localyticsKey,
                                13
                            )
                        )
                        refresh(item)
                    }
                }

                else -> {}
            }
        }.also { addDisposable(it, null) }
    }

    /**
     * The scheduler parameter drives the 500 ms debounce, so a test can pass its own scheduler.
     * For example, typing c, ca and car within 500 ms yields a single query for car.
     * distinctUntilChanged then drops a settled query that repeats the previous one.
     */
    fun observeSearchQuery(observable: Observable<String>, scheduler: Scheduler = Schedulers.io()) {
        observable.debounce(500L, TimeUnit.MILLISECONDS, scheduler)
            .distinctUntilChanged()
            .flatMap { query ->
                if (query.isEmpty()) {
                    // An empty query clears the suggestions at once, but the request below is
                    // still made.
                    searchSuggestionsLiveData.postValue(ArrayList())
                }
                searchQueryLiveData.postValue(query)
                // The request uses the province and the first city of the current location value,
                // and getOrNull(0) keeps an empty city list from throwing. Each request's error is
                // turned into an empty stream, so one failed lookup does not end the query stream.
                categorySuggestUseCase.doObserve(
                    CategorySuggestObject(
                        query,
                        location.value?.province?.id.orZero(),
                        location.value?.cities?.getOrNull(0)?.id.orZero()
                    )
                ).onErrorResumeNext(Observable.empty())
            }
            .handleObservableError()
            .subscribe {
                // The cast assumes the use case emits a List of CategorySuggestionObject; a
                // mutable copy is stored.
                @Suppress("UNCHECKED_CAST")
                searchSuggestionsLiveData.value = (it as List<CategorySuggestionObject>).toMutableList()
            }
            .also { addDisposable(it, null) }
    }

    /**
     * Shows loading, then refreshes using whatever homeRequest holds at call time. A null argument
     * leaves selectedTabId unchanged.
     */
    fun refresh(attributeObject: AttributeObject?) {

        pagingState = PagingState.REFRESH

        loadingLiveData.value = true

        refreshHomeUseCase.refreshHome(
            homeRequest
        )
            .doFinally {
                // doFinally runs on both success and error, so a failed refresh still marks the
                // tab as selected.
                attributeObject?.let { selectedTabId = it.id }
            }
            .handleCompletableError()
            .subscribe(
                {
                    // The loading flag is cleared on both the success and the error path.
                    loadingLiveData.postValue(false)
                },
                {
                    it.printStackTrace()
                    loadingLiveData.value = false
                }
            ).also { addDisposable(it, null) }
    }

    /**
     * Loads unconsumed purchases and sends them for verification. Consumption happens only after
     * verification succeeds, so a failed verification leaves every purchase unconsumed.
     */
    fun startObserveUnconsumedPurchases() {
        inAppPurchaseManager.loadPurchases(
            { purchaseRequests ->

                sendPurchaseResultUseCase.execute(purchaseRequests)
                    .subscribe(
                        {
                            // When the PURCHASE_CONSUMPTION_TOGGLE preference is true, consumption
                            // is skipped entirely.
                            val isInTestMode =
                                (preferencesHelper as AppPreferences).sharedPreferences.getBoolean("PURCHASE_CONSUMPTION_TOGGLE",false)
                            if(!isInTestMode) {
                                // Null orderId, sku, purchaseToken and itemType values become
                                // empty strings in the consumed entity.
                                purchaseRequests.forEach { request ->
                                    inAppPurchaseManager.consume(PurchaseEntity(
                                        orderId = request.orderId ?: "",
                                        originalJson = request.originalJson,
                                        packageName = request.packageName,
                                        purchaseState = request.purchaseState,
                                        purchaseTime = request.purchaseTime,
                                        signature = request.signature,
                                        sku = request.sku ?: "",
                                        token = request.purchaseToken ?: "",
                                        itemType = request.itemType ?: "",
                                        developerPayload = request.developerPayload
                                    )
                                    ) {
                                        Log.d(
                                            TAG,
                                            "startObserveUnconsumedPurchases: Consumption was successful!"
                                        )
                                    }
                                }
                            }
                        },
                        {
                            it.printStackTrace()
                        }
                    ).also { addDisposable(it, null) }

            },
            {
                it.printStackTrace()
            }
        )
    }

    /**
     * The token goes to the backend first; if that throws, return@launch skips RudderStack, so the
     * device token is registered there only after the backend call succeeds. A failure of the
     * second step is only printed.
     */
    fun sendFirebaseToken(token: String) {
        viewModelScope.launch {

            try {
                sendToken.execute(token)
            } catch (error: Exception) {
                error.printStackTrace()
                return@launch
            }

            try {
                RudderClient.putDeviceToken(token)
            } catch (error: Exception) {
                error.printStackTrace()
            }

        }
    }

    companion object {
        @JvmField
        val TAG = AdsViewModel::class.simpleName
    }

}
