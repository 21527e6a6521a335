/*
 * Drives the home ad feed screen. It hosts a searchable toolbar, a header strip of categories and
 * a sticky-header list of ads, banners, tabs and native ads, with swipe refresh and paging.
 * AdsViewModel, MainViewModel and LocationSelectViewModel are scoped to the activity. Their
 * LiveData is observed in onCreate for the location, permission and dialog flow, and in
 * onViewCreated for clicks, loading state and feed data. Feed items from homeData become Epoxy
 * models whose events go into AdsViewModel.observeClicks, and the resulting actions come back
 * through clickActionsLiveData to be dispatched by type. The binding, scroll listener and
 * viewActive flag follow the view lifecycle, so posted runnables and feed observers reach views
 * through binding?. and do nothing once it is null.
 */
package com.lorvotro.presentation.ui.ads.fragment.view

import com.google.android.material.snackbar.Snackbar
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lorvotro.common.util.PagingState
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.ad.HorizontalAdsObject
import com.lorvotro.domain.entity.ad.NativeAdItemObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.domain.entity.home.HomeTabObject
import com.lorvotro.domain.entity.location.SetSelectedLocationUseCaseParams
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.dialog.ChangedLocationDialogAction
import com.lorvotro.presentation.common.extension.addScrollListener
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeFragmentLiveData
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.openUrlOrFallback
import com.lorvotro.presentation.common.extension.dpToPx
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.common.extension.openWebView
import com.lorvotro.presentation.common.deeplink.DeepLinkHandler
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSearchableBackClickListener7
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSearchableClearClickListener7
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSearchableToolbarClickListener7
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.common.utils.LoadMoreVisibilityListener
import com.lorvotro.presentation.databinding.FragmentAdsBinding
import com.lorvotro.presentation.ui.ads.epoxy.AdEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.CategoryGridEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.HomeTabEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.HorizontalAdEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.HorizontalCategoryEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.MarketingBannerEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.NativeAdEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.PlaceholderEpoxyItem
import com.lorvotro.presentation.ui.ads.fragment.adapter.AdAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.CategoryAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.DeepLinkAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.NativeAdAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.StickyHeaderLinearLayoutManager
import com.lorvotro.presentation.ui.ads.fragment.viewmodel.AdsViewModel
import com.lorvotro.presentation.ui.ads.fragment.viewmodel.AdsViewModelAction
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import action.MarketingBannerAction
import app.analytics.events.TwoFieldEvent
import analytics.event.ParameterizedEventProvider
import analytics.event.EventProperty
import app.filter.CategorySuggestionItem
import analytics.properties.CategoryTierAnalytics
import analytics.properties.ItemPositionAnalytics
import analytics.properties.LocationAnalytics
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import app.topfilter.TopFilterSpinnerAdapter
import tracking.ActionEvent
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import javax.inject.Inject

class AdsFragment : SearchableFragment(), ToolbarSearchablePolicy, SwipeRefreshLayout.OnRefreshListener {

    private val screenName = "home"
    /**
     * Set true in onCreateView and false in onDestroyView, so observers registered in onCreate,
     * which outlive the view, can tell whether a view currently exists.
     */
    private var viewActive = true

    /**
     * Toolbar search submit: wraps the typed text in a fresh SerpFilterObject and opens search
     * results, but only while the current destination is R.id.ads, so a second submit after
     * navigating away does nothing.
     */
    private val searchQueryAction: ((String) -> Unit)? = { queryText: String ->
        val filterObject = SerpFilterObject().also { filter ->
            filter.searchQuery = queryText
        }
        navigateIfCurrent(
            org.osmdroid.tileprovider.modules.AppVersionNumber.searchResultsDirections(filterObject, null, 13),
            R.id.ads
        )
    }

    /**
     * Added to the ad list in onViewCreated and removed in onDestroyView, so each view instance
     * holds it only once.
     */
    private val scrollListener = AdsScrollListener(this)

    /**
     * Location chip click: records the action, disables locationManager before leaving, then opens
     * location selection from R.id.ads.
     */
    private val locationClickAction: (View) -> Unit = {
        analytics.dispatch(ActionEvent(21))
        locationManager.disable()
        navigateIfCurrent(AdsFragmentDirections.actionAdsToSelectLocation(), R.id.ads)
    }

    @Inject
    lateinit var factory: ViewModelFactory
    @Inject
    lateinit var locationManager: LocationManager
    /**
     * Activity-scoped, so the same instance and its state are shared with other fragments of the
     * activity and survive recreation of this fragment.
     */
    lateinit var viewModel: AdsViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var locationSelectViewModel: LocationSelectViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; code that may run outside that window
     * must use binding?. instead of binding!!.
     */
    var binding: FragmentAdsBinding? = null
    override fun getTitleRes(): Int? = 2132018166
    override fun getSearchDelay(): Int = 100
    override fun getFilterVisibility(): Int = View.VISIBLE
    override fun getLogoVisibility(): Int = View.GONE
    override fun getLocationVisibility(): Int = View.VISIBLE
    override fun getChatVisibility(): Int = View.VISIBLE
    override fun getSearchBoxVisibility(): Int = View.VISIBLE
    override fun getMenuVisibility(): Int = View.GONE
    override fun getToolbarClickListener(): ((String) -> Unit)? = searchQueryAction
    override fun getBackClickListener(): (View) -> Unit = locationClickAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider with requireActivity() returns the existing instance if the activity
        // already created one, so feed data and selected location persist across this fragment's
        // view rebuilds.
        viewModel =
            ViewModelProvider(requireActivity(), factory).get(
                AdsViewModel::class.java
            )
        ViewModelProvider(requireActivity(), viewModelProviderFactory)[ChatUnreadCountViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity(), factory)[MainViewModel::class.java]
        locationSelectViewModel =
            ViewModelProvider(requireActivity(), factory)[LocationSelectViewModel::class.java]
        // Clicks from the category suggestion dropdown are cast to AdapterItem and fed into
        // viewModel.observeClicks, the same entry point used by setObservable for feed models, so
        // they arrive later as CategorySuggestionItem in clickActionsLiveData.
        categorySuggestionAdapter = TopFilterSpinnerAdapter(activityContext) { holder ->
            viewModel.observeClicks(holder.observeClicks().cast(AdapterItem::class.java))
        }
        viewModel.observeSearchQuery(allTextChanges)
        viewModel.startObserveUnconsumedPurchases()
        // Every location emission, including the first one delivered on observe, triggers a full
        // refresh through onRefresh.
        viewModel.location.observeLiveData(this) { onRefresh() }

        viewModel.errorEvent.observeLiveData(this) { messageData -> showMessage(messageData, Snackbar.LENGTH_SHORT) }

        viewModel.searchSuggestionsLiveData.observeLiveData(this) { suggestions ->
            addCategorySuggestionItems(suggestions)
        }

        viewModel.isUserLogin.observeLiveData(this) {
            // the login state needs no handling on this screen
        }

        // Below API 33, or when a rationale should be shown, the location manager is enabled
        // directly. Otherwise the coarse location permission is requested with code 2001, whose
        // result comes back in onRequestPermissionsResult.
        viewModel.locationChangedDialogShownLiveData.observeLiveData(this) { hasShownDialog ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Compared with true so that a null value falls into the else branch, the same as
                // false.
                if (hasShownDialog == true) {
                    locationManager.enable(false)
                } else {
                    locationManager.enable(true, true)
                }
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    2001
                )
            }
        }

        // Only a true value acts, and only while a view exists. The shown-dialog use case runs
        // first, then the dialog is opened when the preference flag is unset and a search query
        // exists.
        viewModel.unusedLiveData.observeLiveData(this) { shouldShowPermissionDialog ->
            if (shouldShowPermissionDialog == true) {
                // viewActive turns false in onDestroyView and true again in onCreateView.
                // While it is false, this observer only evaluates its condition.
                if (viewActive) {
                    viewModel.addDisposable(
                        org.osmdroid.tileprovider.modules.f.runWithoutParam(viewModel.setLocationChangedDialogShownUseCase).subscribe(),
                        null
                    )
                    val prefs = locationManager.preferencesHelper
                    if (!prefs.hasChangeLocationDialogShown()) {
                        if (viewModel.searchQuery.isNotNullOrEmpty()) {
                            val query = viewModel.searchQuery!!
                            navigateIfCurrent(
                                AdsFragmentDirections.actionAdsToLocationChangedDialog(query),
                                R.id.ads
                            )
                            // The flag is set only after navigating. With an empty query it stays
                            // unset, so a later emission can still open the dialog.
                            locationManager.preferencesHelper.setHasChangeLocationDialogShown(true)
                        }
                    }
                }
            }
        }

        // A true locationState asks for coarse location with the same request code 2001, so the
        // result is handled by the same branch in onRequestPermissionsResult.
        locationSelectViewModel.locationState.observeLiveData(this) {
            if (it)
                requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 2001)
        }

        // A null GPS result is ignored. Otherwise it becomes the selected location, and
        // searchQuery becomes its first city name, or an empty string when there are no cities.
        locationSelectViewModel.gpsState.observeLiveData(this) { selectedLocation ->
            selectedLocation ?: return@observeLiveData null
            viewModel.selectedLocation = selectedLocation
            viewModel.searchQuery = selectedLocation.cities.getOrNull(0)?.name.orEmpty()

            // Raises unusedLiveData only when the first city names differ and
            // askForChangeLocationPermission is set. For example, GPS city "A" against a stored
            // gpsLocation city "B" triggers the dialog flow above, while "A" against "A" does not.
            if (selectedLocation.cities.getOrNull(0)?.name != viewModel.gpsLocation?.cities?.getOrNull(0)?.name && viewModel.askForChangeLocationPermission) {
                viewModel.unusedLiveData.value = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdsBinding.inflate(inflater, container, false)
        // Reset here because a fragment can get a new view after onDestroyView set the flag to
        // false.
        viewActive = true
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.inAppPurchaseManager
    }

    override fun onDestroyView() {
        // The listener is removed before binding is nulled, because afterwards the RecyclerView
        // can no longer be reached through binding.
        binding?.fragmentHomeAdRecyclerView?.removeOnScrollListener(scrollListener)
        super.onDestroyView()
        binding = null
        // Cleared after the binding so the onCreate observers stop navigating or running use cases
        // while no view exists.
        viewActive = false
    }

    /**
     * Called both by the swipe gesture, registered in onViewStateRestored, and by every location
     * emission observed in onCreate.
     */
    override fun onRefresh() {
        viewModel.refresh(null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the code 2001 used by both location requests is handled here, and super is still
        // called for every code.
        if (requestCode == 2001) {
            // True only when at least one result exists and the first is PERMISSION_GRANTED. For
            // example, an empty array, as on a cancelled dialog, takes the else branch like a
            // denial.
            if (!(grantResults.size == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                locationManager.onRequestPermissionsResult(requestCode, grantResults)
            } else {
                // On denial the manager is still enabled according to the dialog-shown flag. If
                // that LiveData has no value yet, nothing is enabled.
                viewModel.locationChangedDialogShownLiveData.value?.let { hasShownDialog ->
                    if (hasShownDialog) {
                        locationManager.enable(false)
                    } else {
                        locationManager.enable(true, true)
                    }
                }
            }

            // After any location permission result on API 33 or higher, notification permission is
            // requested with code 2019 when no rationale is to be shown. That code is not matched
            // above, so only super handles its result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU  && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 2019)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // locationInput is hidden before super.onViewCreated runs, and the remaining setup uses
        // the binding, which is non-null only because onCreateView has just run.
        binding!!.apply {
            locationInput.root.gone()
            super.onViewCreated(view, savedInstanceState)
            fragmentHomeAdRecyclerView.addOnScrollListener(scrollListener)
            // Sticky positions come from the current homeData. A position outside the list or an
            // item without a sticky value counts as not sticky.
            val layoutManager = StickyHeaderLinearLayoutManager(requireContext()) { position ->
                viewModel.homeData.value?.getOrNull(position)?.isSticky.orFalse()
            }
            // Posted so it runs after the header strip's next layout pass. binding?.root is
            // checked because the view may be gone by then. min becomes the dpToPx(43f) result
            // truncated to Int, followed by a relayout.
            fragmentHomeHeaderRecycler.post { binding?.root?.let { layoutManager.min = it.dpToPx(43f).toInt(); layoutManager.requestLayout() } }
            fragmentHomeAdRecyclerView.layoutManager = layoutManager
            // Observed with viewLifecycleOwner so the handlers, which touch binding and
            // navigation, stop when the view is destroyed. Each action type maps to its own
            // analytics and destination.
            viewModel.clickActionsLiveData.observe(viewLifecycleOwner) { clickAction: AdapterItem ->
                when (clickAction) {
                    is CategoryAction -> {
                        clickAction.data.also { category ->
                            analytics.dispatch(EventProperty(category.title, 17))
                            // Sends the category with the tier defaultInt from the companion
                            // object.
                            analytics.dispatch(CategoryTierAnalytics(defaultInt, category))
                        }
                        navigateIfCurrent(
                            AdsFragmentDirections.actionAdsToCategoryLevel2(clickAction.data),
                            R.id.ads
                        )
                    }
                    is AdAction -> navigateIfCurrent(
                        AdsFragmentDirections.actionAdsToAdDetails(
                            AdDetailsInstanceObject(
                                from = 100,
                                adObject = clickAction.adObject,
                                selectedTabAttributeId = viewModel.homeRequest.selectedTabAttributeId.orZero(),
                                queryKey = viewModel.homeRequest.queryKey.orEmpty()
                            )
                        ),
                        R.id.ads
                    )
                    is CategorySuggestionItem -> clickAction.data.also { category ->
                        category.title?.let { title->
                            analytics.dispatch(EventProperty(title, 17))
                        }
                        // The typed text is copied into the category before clearSearchText runs
                        // two lines later. Swapping these steps would send an empty searchedQuery
                        // with the analytics event.
                        category.searchedQuery =
                            binding!!.toolbar.toolbarInput.searchedEditText.text.toString()
                        analytics.dispatch(ParameterizedEventProvider(category))
                        clearSearchText()
                        // The category, not a filter, is passed here, unlike the toolbar search,
                        // which passes a filter object.
                        val categoryFilter = org.osmdroid.tileprovider.modules.AppVersionNumber.searchResultsDirections(null, category, 11)
                        navigateIfCurrent(
                            categoryFilter,
                            R.id.ads
                        )

                    }
                    is MarketingBannerAction -> clickAction.data.also { banner ->
                        handleDeepLink(banner.url)
                        // The event is sent after the deep link is handled, whether
                        // DeepLinkHandler or MainViewModel opened it.
                        analytics.dispatch(TwoFieldEvent(banner.title, banner.id, 0))
                    }
                    is DeepLinkAction -> {
                        analytics.dispatch(ActionEvent(22))
                        // filter, shop and webViewUrl are each checked on their own, not as
                        // alternatives, so a link carrying several fields runs several of these
                        // steps in order.
                        clickAction.ad?.buttonLink?.let { details ->
                            if (details.filter != null) {
                                navigateIfCurrent(
                                    org.osmdroid.tileprovider.modules.AppVersionNumber.searchResultsDirections(details.filter, null, 13),
                                    R.id.ads
                                )
                            }
                            if (details.shop != null) {
                                details.shop?.let {
                                    navigateIfCurrent(
                                        AdsFragmentDirections.adsFragmentToShopDetails(it),
                                        R.id.ads
                                    )
                                }
                            }
                            details.webViewUrl?.let {
                                // The URL goes to openUrlOrFallback first. The web view inside
                                // R.id.ads is opened only through that fallback lambda.
                                openUrlOrFallback(it, requireContext()) {
                                    openWebView(R.id.ads, it)
                                }
                            }
                        }
                    }
                    is NativeAdAction -> clickAction.data.also { nativeAd ->
                        analytics.dispatch(
                            ItemPositionAnalytics(
                                nativeAd.nativeAdObject?.title.orDefault("n/a"),
                                nativeAd.nativeAdObject?.id.toString(),
                                nativeAd.serpIndex,
                                0
                            )
                        )
                        nativeAd.nativeAdObject?.url?.let {
                            handleDeepLink(it)
                        }
                    }
                }
            }

            // The action button text depends on the city count. With 3 cities it shows the
            // formatted string with "3". With one named city it shows that name, otherwise the
            // province name, otherwise a default string. Zero cities fall through to the province
            // because getOrNull(0) is null.
            viewModel.location.observe(viewLifecycleOwner) { locationObject: LocationObject ->
                if (locationObject.cities.size > 1) {
                    setActionButtonText(
                        resources.getString(
                            2132017450,
                            locationObject.cities.size.toString()
                        )
                    )
                } else {
                    if (locationObject.cities.getOrNull(0)?.name.isNotNullOrEmpty()) {
                        setActionButtonText(locationObject.cities.getOrNull(0)?.name)
                    } else if (locationObject.province?.name.isNotNullOrEmpty()) {
                        setActionButtonText(locationObject.province?.name)
                    } else {
                        setActionButtonText(getString(2132018354))
                    }
                }
            }

            // A runnable is posted only when the swipe indicator's current state differs from
            // isLoading, so repeated identical emissions post nothing.
            observeFragmentLiveData(viewModel.loadingLiveData) { isLoading ->
                when {
                    isLoading -> binding?.adsSwipeRefresh?.let { swipeRefresh ->
                        if (!swipeRefresh.isRefreshing) {
                            swipeRefresh.post(AdsRefreshRunnable(this@AdsFragment, 1))
                        }
                    }
                    else -> binding?.adsSwipeRefresh?.let { swipeRefresh ->
                        if (swipeRefresh.isRefreshing) {
                            swipeRefresh.post(AdsRefreshRunnable(this@AdsFragment, 0))
                        }
                    }
                }
            }

            // Each homeData emission rebuilds both Epoxy lists. The header strip holds only the
            // CategoryObjectList items, while the main list holds every item.
            observeFragmentLiveData(viewModel.homeData) { homeData: List<ListStickyObject> ->
                    binding?.apply {
                        val epoxyRecyclerView = fragmentHomeAdRecyclerView
                        val categoryList =
                            homeData.filterIsInstance<CategoryObjectList>()
                        fragmentHomeHeaderRecycler.withModels {
                            categoryList.map { category ->
                                val darkMode = viewModel.isDarkTheme()
                                val clickListener = this@AdsFragment::setObservable
                                // With duplicate filtering on, Epoxy drops models whose id
                                // repeats, so two entries with equal hashCode show only once.
                                setFilterDuplicates(true)
                                val model = HorizontalCategoryEpoxyItem(category, darkMode, clickListener)
                                model.id(category.hashCode())
                                model.addTo(this)
                                // Subscribes the viewModel to this model's events, so its clicks
                                // come back through clickActionsLiveData.
                                clickListener(model)
                                model
                            }
                        }
                        epoxyRecyclerView.withModels {
                            val models = homeData.map { list ->
                                val analyticsManager = analytics
                                val adItemBadges = viewModel.getAdItemBadges()
                                val darkMode = viewModel.isDarkTheme()
                                val clickListener = this@AdsFragment::setObservable
                                setFilterDuplicates(true)
                                // Any item type not listed below still gets a row, as a
                                // PlaceholderEpoxyItem, so the list and homeData keep the same
                                // positions for the sticky lookup.
                                val model = when (list) {
                                    is AdObject -> AdEpoxyItem(list, adItemBadges)
                                    is CategoryObjectList -> CategoryGridEpoxyItem(list, darkMode)
                                    is HorizontalAdsObject -> HorizontalAdEpoxyItem(list, clickListener)
                                    is MarketingBannerObject -> MarketingBannerEpoxyItem(list, analyticsManager)
                                    is HomeTabObject -> HomeTabEpoxyItem(list)
                                    is NativeAdItemObject -> NativeAdEpoxyItem(list, adItemBadges, analyticsManager)
                                    else -> PlaceholderEpoxyItem(list)
                                }
                                // The id comes from the data's hashCode, so an item whose content
                                // changes gets a new id and is treated by Epoxy as a different
                                // model.
                                model.id(list.hashCode())
                                model.addTo(this)
                                clickListener(model)
                                model
                            }
                            // The stored total defaults to 0 when absent, so no page is fetched
                            // until a total has been saved. For example, with 40 items shown and a
                            // total of 100 another page loads, while at 100 of 100 nothing
                            // happens.
                            withLoadMore(this, models) {
                                val homeItemCount = (viewModel.preferencesHelper as AppPreferences).sharedPreferences.getLong("HOME_ADS_TOTAL_COUNT", 0L)
                                if (adapter.itemCount < homeItemCount) {
                                    viewModel.apply {
                                        pagingState = PagingState.LOAD_MORE
                                        // The request runs AdsViewModelAction with 0 when
                                        // subscribed and with 1 when it finishes, whether it
                                        // succeeds or fails.
                                        addDisposable(
                                                getMoreAdsUseCase.execute(homeRequest).doOnSubscribe { AdsViewModelAction(this, 0).run() }.doFinally(AdsViewModelAction(this, 1)).subscribe(),
                                                null
                                        )
                                    }
                                }
                            }
                        }
                        // Posted after the models are queued so the runnable runs on a later
                        // frame, when the rebuilt list is attached.
                        epoxyRecyclerView.post(AdsRefreshRunnable(this@AdsFragment, 2))
                    }
                    Unit
                }

            // A cityId result left on the back stack, for example by location selection, only
            // triggers location analytics here. The location change itself comes through
            // viewModel.location.
            observeCurrentBackStackValue("cityId")?.observe(viewLifecycleOwner) {
                trackSelectedLocation()
            }

            observeCurrentBackStackValue("changedLocationDialogAction")?.observe(
                viewLifecycleOwner
            ) { action -> val changedLocationDialogAction = action as ChangedLocationDialogAction
                val adsViewModel = viewModel
                // Accepting runs setShowLocationChangedDialogDenyUseCase as named. Otherwise the
                // GPS location is stored only when a selected location exists, the dialog was not
                // cancelled and sourceType is not 102.
                if (changedLocationDialogAction.accepted) {
                    adsViewModel.addDisposable(
                        org.osmdroid.tileprovider.modules.f.runWithoutParam(adsViewModel.setShowLocationChangedDialogDenyUseCase).subscribe(),
                        null
                    )
                } else {
                    val locationViewModel = locationSelectViewModel
                    val newLocation = adsViewModel.selectedLocation
                    if (newLocation != null && !changedLocationDialogAction.cancelled) {
                        val locationType = SelectedLocationType.GPS.ordinal
                        if (locationViewModel.sourceType != 102) {
                            val params = SetSelectedLocationUseCaseParams(
                                newLocation,
                                locationViewModel.resolveType(locationType)
                            )
                            // Inside this branch cancelled is already known to be false, so false
                            // is what is stored.
                            params.isCancelled = changedLocationDialogAction.cancelled
                            locationViewModel.addDisposable(
                                locationViewModel.setSelectedLocationUseCase.execute(params).subscribe(),
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    /** Runs onLoadMore once when one of the last 5 of more than 20 models becomes visible (LoadMoreVisibilityListener). */
    private fun withLoadMore(controller: Any, models: List<EpoxyItem>, onLoadMore: () -> Unit) {
        // One flag is shared by every listener of this model list, so at most one load fires per
        // list. Each homeData rebuild makes a new flag, which allows the next page to load.
        val pending = kotlin.jvm.internal.Ref.BooleanRef().apply { element = true }
        models.forEachIndexed { i, m -> m.visibilityListener = LoadMoreVisibilityListener(models, i, 5, pending, onLoadMore) }
    }

    /**
     * Forwards the item's event stream to viewModel.observeClicks. Called once for each model
     * built in the homeData observer.
     */
    private fun setObservable(epoxyItem: EpoxyItem) {
        viewModel.observeClicks(epoxyItem.observeEvents())
    }

    /**
     * Sends nothing when the location LiveData has no value yet.
     */
    private fun trackSelectedLocation() {
        viewModel.location.value?.let { location ->
            analytics.dispatch(LocationAnalytics(location))
        }
    }

    /**
     * Listeners are attached here rather than in onViewCreated, after the view state is restored.
     * binding!! holds because this runs while the view exists.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding!!.apply {
            adsSwipeRefresh.setOnRefreshListener(this@AdsFragment)
            adsSwipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    activityContext,
                    2131099761
                )
            )
            // The toolbar input and the scroll-to-top button share the same AdsClickListener
            // variant 1, so they behave the same on click.
            locationInput.root.setOnClickListener(AdsClickListener(this@AdsFragment, 0))
            toolbarInput.rootRelativeLayout.setOnClickListener(AdsClickListener(this@AdsFragment, 1))
            scrollTopFab.setOnClickListener(AdsClickListener(this@AdsFragment, 1))
            // The chat button must exist in the root layout, or the !! throws. It invokes the same
            // deep-link action that getToMyChatsAction returns.
            root.findViewById<View>(R.id.myChatsButton)!!.setOnClickListener { getToMyChatsAction()?.invoke() }
            fragmentHomeAdRecyclerView.addScrollListener(view)
            // Each list gets its own tracker so visibility changes of its Epoxy models are
            // reported. The load-more listeners set in withLoadMore are attached to those models.
            EpoxyVisibilityTracker().attach(fragmentHomeAdRecyclerView)
            fragmentHomeHeaderRecycler.addScrollListener(view)
            EpoxyVisibilityTracker().attach(fragmentHomeHeaderRecycler)
        }
    }

    override fun getScreenName(): String = screenName

    override fun isSearchVisible(): Boolean = false

    override fun isBackVisible(): Boolean = true

    /**
     * A new DeepLinkHandler is built for each link. Links it does not handle are passed to
     * MainViewModel.openDeepLink instead.
     */
    private fun handleDeepLink(deepLink: String) {
        val deepLinkHandler = DeepLinkHandler(requireContext(), findNavController())
        val uri = Uri.parse(deepLink)
        if (!deepLinkHandler.handleUri(uri)) {
            mainViewModel.openDeepLink(deepLink)
        }
    }

    override fun getLocationClickListener(): ((View) -> Unit)? = locationClickAction

    /**
     * A new lambda is returned on each call. It navigates to the chats deep link only while the
     * current destination is R.id.ads.
     */
    override fun getToMyChatsAction(): (() -> Unit)? = {
        navigateToDeepLinkIfAt(R.id.ads, "android-app://com.lorvotro.mobile/myChatsFragment")
    }

    /**
     * The searchable clear listener is reused as the search click listener and cast to a View
     * callback.
     */
    override fun getSearchClickListener(): ((View) -> Unit)? = getSearchableClearClickListener7() as ((View) -> Unit)?

    override fun getSearchQueryListener(): ((String) -> Unit)? = getSearchableToolbarClickListener7() as ((String) -> Unit)?

    companion object {
        // The tier passed with category analytics.
        const val defaultInt = 0
    }
}
