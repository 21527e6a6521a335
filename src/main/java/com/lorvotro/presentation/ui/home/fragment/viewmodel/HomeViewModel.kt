/*
 * Backs the home screen: it exposes the home list, loading flag, selected location, search fields
 * and one-shot navigation actions as LiveData built from use-case streams. The init block starts
 * several background subscriptions: install-state analytics, purchase reconciliation, location
 * lookup, and favorite sync plus push-token upload once a user exists. Clicks from the list enter
 * through observeClicks, which either forwards the action to actions or, for a newly chosen tab,
 * rebuilds homeRequest and calls fetchHomeForAttribute. Every Rx subscription is passed to
 * track().
 */
package com.lorvotro.presentation.ui.home.fragment.viewmodel

import action.BaseAction
import analytics.HomeTabSelectedEvent
import analytics.InstallationStateEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.lorvotro.common.util.PagingState
import com.lorvotro.domain.entity.AttributeObject
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.home.HomeRequestObject
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseObject
import com.lorvotro.domain.entity.install.InstallationState
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.common.extension.asLiveData
import com.lorvotro.presentation.common.extension.mapValue
import com.lorvotro.presentation.common.extension.observeAlways
import com.lorvotro.presentation.common.view.BaseViewModel
import config.GetConfigUseCase
import extensions.isTrue
import favorite.SyncFavoriteAdUseCase
import home.GetHomeDataUseCase
import home.GetMoreAdsUseCase
import home.RefreshHomeUseCase
import hometab.SelectHomeTabAction
import inapppurchase.InAppPurchaseManager
import installation.GetInstallationStateUseCase
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.sentry.Sentry
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import location.GetLocationUseCase
import preferences.PreferencesHelper
import purchase.SendPurchaseResultUseCase
import selectedlocation.GetSelectedLocationUseCase
import suggestion.CategorySuggestUseCase
import user.UserCountUseCase

/**
 * Parameters without val, such as getHomeDataUseCase, getSelectedLocationUseCase and
 * userCountUseCase, are used only while properties and init run, so they are not kept as fields.
 */
class HomeViewModel(getHomeDataUseCase: GetHomeDataUseCase,
                    private val refreshHomeUseCase: RefreshHomeUseCase,
                    private val syncFavoriteAdUseCase: SyncFavoriteAdUseCase,
                    private val categorySuggestUseCase: CategorySuggestUseCase,
                    getSelectedLocationUseCase: GetSelectedLocationUseCase,
                    private val getLocationUseCase: GetLocationUseCase,
                    private val getMoreAdsUseCase: GetMoreAdsUseCase,
                    private val sendPurchaseResultUseCase: SendPurchaseResultUseCase,
                    private val getInstallationStateUseCase: GetInstallationStateUseCase,
                    userCountUseCase: UserCountUseCase,
                    private val sendToken: SendTokenUseCase,
                    private val inAppPurchaseManager: InAppPurchaseManager,
                    private val preferencesHelper: PreferencesHelper,
                    private val getConfigUseCase: GetConfigUseCase) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    var currentTabIndex = 0
    /**
     * Receives the value of currentTabIndex only when a tab with a different attribute id is
     * selected, so it holds the index shown before that switch.
     */
    var previousTabIndex = 0
    var pagingState = PagingState.REFRESH

    val homeData: LiveData<List<ListStickyObject>> =
            LiveDataReactiveStreams.fromPublisher(getHomeDataUseCase())
    private val actionEvents = MutableLiveData<BaseAction>()
    val actions: LiveData<BaseAction> = actionEvents.asLiveData()
    /**
     * Starts at -1 so the first tab selection with any other id triggers a fetch; it is set only
     * when a refresh finishes, whether it succeeded or failed.
     */
    var lastAttributeId = -1L

    /**
     * A user count of 0 maps to false and any positive count, such as 3, maps to true.
     */
    private val isUserLogin: LiveData<Boolean> =
            LiveDataReactiveStreams.fromPublisher(userCountUseCase()).mapValue { count -> count > 0 }.asLiveData()

    val searchQuery = MutableLiveData<String>()
    val searchSuggestions = MutableLiveData<List<CategorySuggestionObject>>()

    private val selectedLocationType = MutableLiveData<Pair<Long?, List<Long>?>>()

    val selectedLocation = MutableLiveData<LocationObject>()

    var homeRequest = HomeRequestObject()

    private var _isReady = MutableLiveData<Boolean>()
    val isReady: LiveData<Boolean> = _isReady

    init {
        detectFirstRun()
        viewModelScope.launch {
            startObserveUnconsumedPurchases()
        }
        // The ordinal of NOT_POST_LISTING selects which saved location to read; errors are ignored
        // and selectedLocation keeps its previous value.
        getSelectedLocationUseCase(SelectedLocationType.NOT_POST_LISTING.ordinal)
                .subscribe({ selectedLocation.value = it }, {})
                .track()
        observe(selectedLocationType) { pair ->
            if (pair.first != null && pair.second != null && pair.second!!.isNotEmpty()) {
                getLocationUseCase(Pair(pair.first!!, pair.second!![0]))
                        .subscribe({ selectedLocation.value = it }, {})
                        .track()
            }
        }
        // Every true value starts another favorite sync and token fetch, so repeated true
        // emissions repeat both.
        isUserLogin.observeAlways { isLogin ->
            if (isLogin.isTrue()) {
                syncFavoriteAdUseCase().subscribe({}, {}).track()
                getFCMToken()
            }
        }
    }

    private fun detectFirstRun() {
        getInstallationStateUseCase()
                .subscribe({
                    // The NONE state is not logged; every other installation state sends one
                    // analytics event.
                    if (it != InstallationState.NONE) {
                        analytics.log(InstallationStateEvent(it))
                    }
                }, {})
                .track()
    }

    // Reports unconsumed purchases to the server, then consumes them
    private fun startObserveUnconsumedPurchases() {
        inAppPurchaseManager.observeUnconsumedPurchases({ purchases ->
            val purchaseRequests = purchases.map { purchase ->
                purchase to InAppPurchaseObject.Request(purchase.productId, purchase.purchaseToken, purchase.orderId)
            }
            // An empty batch sends nothing and consumes nothing.
            if (purchaseRequests.isNotEmpty()) {
                sendPurchaseResultUseCase(purchaseRequests.map { it.second })
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // Consumption happens only after the server call succeeds; on failure
                            // the exception is reported to Sentry and Crashlytics and no consume
                            // is made.
                            inAppPurchaseManager.consume(purchases) {}
                        }, { t ->
                            Sentry.captureException(t)
                            FirebaseCrashlytics.getInstance().recordException(t)
                        })
                        .track()
            }
        }, {
            // Errors from the purchase observer are only printed.
            it.printStackTrace()
        })
    }

    private fun getFCMToken() {
        // Only a successful token lookup is forwarded; a failed task has no listener here.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            setFcmToken(it)
        }
    }

    fun setFcmToken(token: String) {
        // The coroutine runs in GlobalScope rather than viewModelScope, so it is not cancelled
        // when the view model is cleared.
        GlobalScope.launch {
            sendToken(token)
        }
    }

    fun observeClicks(actionObservable: Observable<BaseAction>) {
        // Only the types matched below have an effect; any other action type falls into the empty
        // else branch and is dropped.
        actionObservable
                .subscribe { action ->
                    when (action.type) {
                        ActionType.CATEGORY_LEVEL_1, ActionType.AD, ActionType.CATEGORY_SUGGESTION, ActionType.DEEP_LINK -> {
                            actionEvents.value = action
                        }
                        ActionType.MARKETING_BANNER -> {
                            actionEvents.value = action
                        }
                        ActionType.SELECT_HOME_TAB_LAYOUT -> {
                            // Selecting the tab that was loaded last does nothing, so repeated
                            // taps on the same tab do not refetch.
                            val tab = action as SelectHomeTabAction
                            if (tab.attributeObject.id != lastAttributeId) {
                                previousTabIndex = currentTabIndex
                                // homeRequest must be replaced before the fetch, because
                                // fetchHomeForAttribute sends this field and uses attributeObject
                                // only to record its id.
                                homeRequest = HomeRequestObject(tab.attributeObject.id, tab.attributeObject.queryKey)
                                analytics.log(HomeTabSelectedEvent(tab.attributeObject.localyticsKey, 0))
                                fetchHomeForAttribute(tab.attributeObject)
                            }
                        }
                        else -> {
                        }
                    }
                }
                .track()
    }

    fun fetchHomeForAttribute(attributeObject: AttributeObject) {
        // Resets paging to REFRESH and raises isLoading before the request starts.
        pagingState = PagingState.REFRESH
        isLoading.value = true
        // doFinally runs after success, error or disposal, so isLoading is always lowered and
        // lastAttributeId updated; the result and any error are ignored by the empty subscribe.
        refreshHomeUseCase(homeRequest).doFinally {
            isLoading.value = false
            lastAttributeId = attributeObject.id
        }.applySchedulers().subscribe({}, {}).track()
    }

}
