/*
 * Home screen state: construction starts loading static data, config and theme options and reads
 * the stored location-permission and dialog flags. It also tracks the GPS-selected location. A
 * deep link request goes through DeepLinkUseCase, and the result becomes a BaseAction posted to
 * navigationEvent, which the screen observes read-only through navigationEvents. Each subscription
 * is registered with autoDispose.
 */
package com.lorvotro.presentation.ui.home.viewmodel

import action.BaseAction
import analytics.DeepLinkAnalyticsEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.presentation.common.extension.asLiveData
import com.lorvotro.presentation.common.extension.mapLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import completables.asCompletable
import config.GetConfigUseCase
import config.GetStaticDataUseCase
import config.GetThemeOptionsUseCase
import deeplink.DeepLinkUseCase
import error.GeneralErrorEvent
import homeactions.ConfigLoadedAction
import location.GetChangeLocationAskPermissionUseCase
import location.GetLocationChangedDialogShownUseCase
import location.GetSelectedLocationUseCase
import location.SetLocationChangedDialogShownUseCase
import location.SetShowLocationChangedDialogDenyUseCase
import serp.OpenSerpAction
import shop.OpenShopAction
import singles.asSingle
import user.OpenUserProfileAction
import webview.OpenWebViewAction

class HomeActivityViewModel(
        getStaticDataUseCase: GetStaticDataUseCase,
        getSelectedLocationUseCase: GetSelectedLocationUseCase,
        getChangeLocationAskPermissionUseCase: GetChangeLocationAskPermissionUseCase,
        getConfigUseCase: GetConfigUseCase,
        getThemeOptionsUseCase: GetThemeOptionsUseCase,
        private val getDeepLink: DeepLinkUseCase,
        private val setShowLocationChangedDialogDenyUseCase: SetShowLocationChangedDialogDenyUseCase,
        private val setLocationChangedDialogShownUseCase: SetLocationChangedDialogShownUseCase,
        private val getLocationChangedDialogShownUseCase: GetLocationChangedDialogShownUseCase
) : BaseViewModel() {

    /**
     * The String is the link passed to the use case, and the Boolean decides whether a filter link
     * is logged to analytics.
     */
    private val deepLinkRequest = MutableLiveData<Pair<String, Boolean>>()
    private val isLoading = MutableLiveData<Boolean>()
    val locationDialogShown = MutableLiveData<Boolean>()

    private val navigationEvent = MutableLiveData<BaseAction>()
    val navigationEvents: LiveData<BaseAction> = navigationEvent.asLiveData()

    /**
     * Stays false until the permission use case emits, and also if it fails.
     */
    var locationPermissionGranted: Boolean = false
    private var locationPermissionState = MutableLiveData<Boolean>()
    private var dialogShownState = MutableLiveData<Boolean>()
    val dialogShownLiveData: LiveData<Boolean> = dialogShownState

    var selectedLocation: LocationObject? = null
    var lastLocation: LocationObject? = null

    var lastDeepLink: String = ""

    /**
     * Turns the GPS-selected location publisher into LiveData, with an identity mapping.
     */
    private var selectedLocationByGps: LiveData<LocationObject> =
            LiveDataReactiveStreams.fromPublisher(
                    getSelectedLocationUseCase.getFlowData(SelectedLocationType.GPS.ordinal)
            ).mapLiveData {
                it
            }

    init {
        // Failures are only printed, so a failed load does not stop the rest of initialisation.
        getStaticDataUseCase.asCompletable().subscribe({}, {
            it.printStackTrace()
        }).autoDispose()

        // ConfigLoadedAction runs only when config loading completes successfully.
        getConfigUseCase.asCompletable().subscribe(ConfigLoadedAction(this), {
            it.printStackTrace()
        }).autoDispose()

        getThemeOptionsUseCase.asCompletable().subscribe({}, {
            it.printStackTrace()
        }).autoDispose()

        // Every request sets isLoading to true before the use case runs, and both the success path
        // and the error path reset it.
        deepLinkRequest.observe { pair ->
            isLoading.value = true
            getDeepLink
                    .execute(pair.first)
                    .applySchedulers()
                    .subscribe({
                        // A null result posts no navigation but still clears the loading flag.
                        it?.let { deepLink ->
                            deepLink.filter?.let { filter ->
                                navigationEvent.value = OpenSerpAction(filter)
                                // Analytics is logged only for links that carry a filter and were
                                // requested with the flag set.
                                if (pair.second) {
                                    analytics.log(DeepLinkAnalyticsEvent(deepLink.deepLinkQueryObject))
                                }
                            }
                            // If a link fills several fields, each one posts its own action in the
                            // order filter, shop, user and web view. A LiveData observer that is
                            // not active at that moment sees only the last one.
                            deepLink.shop?.let { shop ->
                                navigationEvent.value = OpenShopAction(shop)
                            }
                            deepLink.userId?.let { userId ->
                                navigationEvent.value = OpenUserProfileAction(userId)
                            }
                            deepLink.webViewUrl?.let { url ->
                                navigationEvent.value = OpenWebViewAction(url)
                            }
                        }
                        isLoading.value = false
                    }, {
                        // Any failure becomes a single GeneralErrorEvent, whatever the cause.
                        navigationEvent.value = GeneralErrorEvent()
                        isLoading.value = false
                    })
                    .autoDispose()
        }

        selectedLocationByGps.observe {
            // lastLocation follows each GPS location emitted while this observer is registered.
            lastLocation = it
        }

        getChangeLocationAskPermissionUseCase
                .asSingle()
                .subscribe({
                    locationPermissionGranted = it
                }, {
                    it.printStackTrace()
                })
                .autoDispose()

        getLocationChangedDialogShownUseCase
                .asSingle()
                .subscribe({
                    locationDialogShown.value = it
                }, {
                    // A failed read counts as the dialog not having been shown.
                    locationDialogShown.value = false
                })
                .autoDispose()
    }
}
