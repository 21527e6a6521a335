/*
 * Shows a results screen whose items come from SerpViewModel, split into a sticky header list and
 * a paged main list that are both built with Epoxy. onCreate gets the view models through the
 * injected factory, subscribes to lifecycle-wide events (items, loading, errors, navigation,
 * save-search messages) and passes the starting filter, ad id and category arguments to the view
 * model. onCreateView builds MultiLayoutBinding by hand, then onViewCreated adds view-scoped
 * observers and back-stack results and onViewStateRestored sets up the lists, in that order. Taps
 * inside list items arrive as an Observable of AdapterItem and observeClicks routes each one to
 * the view model or to navigation, while the toolbar overrides choose which searchable-toolbar
 * parts show and which listeners it gets.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.support.CityAndProvinceAndDistrictObject
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.toolbar.policy.getSearchableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToMyChats
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchBarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.common.util.withLoadMore
import com.lorvotro.presentation.ui.ads.fragment.adapter.AdAction
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.common.deeplink.DeepLinkHandler
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.serp.epoxy.createEpoxyItem
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.SerpViewModel
import action.SerpSortAction
import action.TopFilterAction
import com.lorvotro.presentation.adapter.ListArrayAdapter
import com.lorvotro.presentation.adapter.ViewHolderBase
import action.FilterAction
import action.SaveSearchAction
import action.MarketingBannerAction
import action.ActionButtonAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.SaveSearchAction as SaveSearchToggle
import app.support.ViewBindingHolder
import app.topfilter.TopFilterSpinnerAdapter
import app.binding.FilterFormBinding
import app.binding.MultiLayoutBinding
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KFunction1
import tracking.ActionEvent
import javax.inject.Inject
import snackbar.SnackbarEvent

/**
 * The fragment is its own SwipeRefreshLayout listener: onViewStateRestored registers it, and each
 * pull reaches onRefresh, which asks the view model to reload.
 */
class SerpFragment : SearchableFragment(), ToolbarSearchablePolicy, SwipeRefreshLayout.OnRefreshListener {

    override fun getScreenName(): String? = "SERP"

    /**
     * Read lazily through navArgs; its values are only fallbacks for getAdId and
     * getSerpFilterObject, and onCreate passes its category objects on as they are.
     */
    private val args: SerpFragmentArgs by navArgs()
    /**
     * Every navigateIfCurrent call in this class passes this destination id, and requestCode
     * returns the same value.
     */
    val containerId = R.id.serpFragment

    /**
     * Because it is lazy, the dialog is only created on the first read of value, and that read
     * gives null if the fragment has no context at the time.
     */
    val loadingDialog = lazy {
        context?.createMessageDialog(getString(R.string.loading_general))
    }

    // The snackbar manager holds a waiting snackbar only weakly, so the one last shown is kept here.
    private var saveSearchSnackbar: Snackbar? = null

    /**
     * Must be injected before onCreate runs, since onCreate builds all three view models with it;
     * reading it earlier throws for an uninitialized lateinit.
     */
    @Inject
    lateinit var factory: ViewModelFactory2

    @Inject
    lateinit var locationManager: LocationManager

    /**
     * Set in onCreateView and cleared in onDestroyView, so the list and refresh getters below
     * return null while there is no view.
     */
    var binding: MultiLayoutBinding? = null
    var holder: ViewBindingHolder? = null
    /**
     * Cleared by navigateToSearch each time a deep link is handled.
     */
    var deepLinkPending = false
    /**
     * These are assigned in onCreate, so the listeners and observers that use them must not run
     * before it.
     */
    lateinit var viewModel: SerpViewModel
    lateinit var locationViewModel: LocationSelectViewModel
    lateinit var mainViewModel: MainViewModel

    // MultiLayoutBinding variant 9 keeps the lists in fifth (sticky header list) and sixth (results)
    // and the refresh layout in seventh.
    val swipeRefreshLayout get() = binding?.seventh as SwipeRefreshLayout?
    private val headerRecycler get() = binding?.fifth as EpoxyRecyclerView?
    private val serpRecycler get() = binding?.sixth as EpoxyRecyclerView?

    private val locationClickListener: (View) -> Unit = {
        analytics.dispatch(ActionEvent(21))
        locationViewModel.locationState.value = null
        navigateIfCurrent(ActionSerpFragmentToProvinceSelectFragment(), containerId)
    }

    /**
     * Stores a query from the toolbar in the view model, then passes the filter with that query
     * added to updateCategoryIfNeeded, so the category can follow the new text.
     */
    private val searchQuery: (String) -> Unit = {
        viewModel.run {
            searchQuery.value = it
            updateCategoryIfNeeded(filterObject.withSearchQuery(it))
        }
    }

    /**
     * Returns true when it opened brand and model search, and false to leave the tap unhandled in
     * every other category, or when the filter has no category.
     */
    private val toolbarClickListener: (View) -> Boolean = {
        // Brand and model search is only offered for this one category
        val categoryId = viewModel.filterObject.categoryId?.takeIf { it == 43627L }
        if (categoryId != null) {
            // Hands the brand and model selection, paired with the category id, to the handler
            // that opens that search.
            SerpFragmentObserveBrandAndModelFilter(this)(viewModel.toBrandsAndModelsObject() to categoryId)
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The results view model is scoped to this fragment. The other view models are scoped to
        // the activity, so other screens share them and they outlive this fragment.
        viewModel = ViewModelProvider(this, factory).get(SerpViewModel::class.java)
        locationViewModel = ViewModelProvider(requireActivity(), factory).get(LocationSelectViewModel::class.java)
        // The result is not kept; the call only makes sure the activity-scoped instance exists in
        // the activity's store.
        ViewModelProvider(requireActivity(), factory).get(ChatUnreadCountViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
        // The local TopFilterSpinnerAdapter function below stores this lambda in topFilterClick. A
        // later TopFilterAction therefore opens the filter dialog with the current filterObject
        // and the tapped filter's id widened to Long.
        categorySuggestionAdapter = TopFilterSpinnerAdapter(activityContext) { filterType ->
            navigateIfCurrent(
                SerpFragmentDirections.actionSerpFragmentToSerpFilterDialogFragment(
                    filterObject = viewModel.filterObject,
                    filterType = filterType.toLong()
                ), containerId
            )
        }

        // These observers are tied to the fragment rather than to viewLifecycleOwner, so they can
        // fire while no view exists, and they reach views only through the nullable getters.
        with(viewModel) {
            observeSearchQuery(allTextChanges)
            serpItems.observeLiveData(this@SerpFragment) {
                // Any new list ends a pull-to-refresh, whether or not a page change follows.
                swipeRefreshLayout?.isRefreshing = false
                showSerpItems(it)
                // A new first page (a new list; a next page grows the same one) is shown from its top once built.
                if (it !== shownPage) serpRecycler?.post { serpRecycler?.scrollToPosition(0) }
                shownPage = it
            }
            isLoading.observeLiveData(this@SerpFragment, SerpObserveRefreshing(this@SerpFragment))
            selectedLocation.observeLiveData(this@SerpFragment) {
                // A change of location puts the main list back at its top at once; the observer in
                // onViewCreated shows the location's name.
                serpRecycler?.scrollToPosition(0)
            }
            isSavedSearchLoading.observeLiveData(this@SerpFragment, SerpObserveSaveSearchLoading(this@SerpFragment))
            navigationEvent.observeLiveData(this@SerpFragment, SerpFragmentObserveOpenAdDetail(this@SerpFragment))
            observeLiveData(adLiveData, this@SerpFragment) {
                showSaveSearchMessage(it)
            }
            observeLiveData(chatLiveData, this@SerpFragment) {
                navigateIfCurrent(
                    SerpFragmentDirections.navigateSerpFragmentToChatRoomFragment(it),
                    containerId
                )
            }
            // Errors also stop the refresh indicator, so it does not keep spinning after a failed
            // reload, before the message is shown.
            errorEvent.observeLiveData(this@SerpFragment) {
                swipeRefreshLayout?.isRefreshing = false
                ShowMessageObserver(this@SerpFragment)(it)
            }
        }
        // The first argument is true only on a fresh creation and false when the fragment is
        // rebuilt from saved state. The filter and ad id prefer a value left on the back stack
        // over the navigation arguments.
        viewModel.onCategorySelected(savedInstanceState == null, getSerpFilterObject(), getAdId(),
            args.categorySuggestionObject, args.categoryObject)
    }

    /**
     * Finds each required child in turn while id holds the one currently being looked up. If a
     * lookup fails, the code falls through to the throw at the end, whose message names that
     * view's resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558780, container, false)
        var id = 2131362540
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, id)
        if (appBar != null) {
            id = 2131362783
            val cardView = ViewBindings.findChildViewById<View>(view, id)
            if (cardView != null) {
                // The lookup returns a plain View, so this cast throws ClassCastException if the
                // view with that id is not a CardView.
                val card = cardView as CardView
                // The same card serves as both views of the holder. onViewStateRestored later
                // reads it through holder.
                val cardHolder = ViewBindingHolder(13, card, card)
                id = 2131362862
                // This layout is only checked for presence and is not stored in the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                    id = 2131363242
                    val headerRecycler = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, id)
                    if (headerRecycler != null) {
                        id = 2131363243
                        val serpRecycler = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, id)
                        if (serpRecycler != null) {
                            id = 2131363372
                            val separator = ViewBindings.findChildViewById<View>(view, id)
                            if (separator != null) {
                                id = 2131363379
                                val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                                if (refreshLayout != null) {
                                    val root = view as CoordinatorLayout
                                    // Created only once every lookup has succeeded; the getters
                                    // above and onViewCreated read these views back from it.
                                    binding = MultiLayoutBinding(root, appBar, cardHolder, headerRecycler,
                                        serpRecycler, separator, refreshLayout)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, at which point id still holds that lookup's
        // value.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        // Dropping the view references before super lets the old view hierarchy be collected while
        // the fragment itself stays alive.
        binding = null
        holder = null
        super.onDestroyView()
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * A value stored under AD_ID on the previous back-stack entry takes precedence; without one,
     * the navigation argument is used.
     */
    fun getAdId(): Long = getPreviousBackStackValue<Long>("AD_ID") ?: args.adId

    /**
     * Same order of precedence as getAdId: the previous entry's serpFilterObject first, then the
     * argument.
     */
    fun getSerpFilterObject() = getPreviousBackStackValue<SerpFilterObject>("serpFilterObject") ?: args.serpFilterObject

    /**
     * Observers here use viewLifecycleOwner, so they are removed with the view and added once more
     * for each new view, with no duplicates across recreations.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if onCreateView did not store a binding; onViewStateRestored later relies
        // on holder being set here.
        holder = binding!!.fourth as ViewBindingHolder
        with(viewModel) {
            searchQuery.observeLiveData(viewLifecycleOwner, SerpFragmentObserveSearchTerm(this@SerpFragment))
            selectedLocation.observeLiveData(viewLifecycleOwner, SerpSelectedLocationName(this@SerpFragment))
            // Sorting and category changes only re-run the withModels lambdas last set by
            // showSerpItems, so the lists are rebuilt from the items captured at that time.
            sortEvent.observeLiveData(viewLifecycleOwner) {
                serpRecycler?.requestModelBuild()
            }
            selectedCategory.observeLiveData(viewLifecycleOwner) {
                headerRecycler?.requestModelBuild()
            }
            observeLiveDataWrapped(deepLinkEvent, viewLifecycleOwner) {
                navigateToSearch(it)
            }
            // City or district data arriving reloads the results; the same happens for a login
            // result further down.
            observeLiveData(cityLiveData, viewLifecycleOwner) {
                viewModel.refresh()
            }
            observeLiveData(districtLiveData, viewLifecycleOwner) {
                viewModel.refresh()
            }
        }
        // A detected or newly chosen location is looked up again before the list reloads.
        observeLiveData(locationViewModel.detectedLocationState, viewLifecycleOwner) {
            viewModel.updateLocationAndRefresh(viewModel.filterObject)
        }
        // Each of these keys is a result that a destination opened from here leaves on this
        // entry's back-stack state, and each is handed to its own handler.
        observeCurrentBackStackValue<SelectedBrandsAndModelsObject?>("selectedBrandsAndModels")
            ?.observe(viewLifecycleOwner, SerpFragmentOnBrandsSelected(this))
        observeCurrentBackStackValue<SerpFilterObject?>("serpFilteredObject")
            ?.observe(viewLifecycleOwner, SerpFragmentOnFilterSelected(this))
        observeCurrentBackStackValue<CityAndProvinceObject?>("locationObject")
            ?.observe(viewLifecycleOwner, SerpFragmentOnCityAndProvince(this))
        observeCurrentBackStackValue<CityAndProvinceAndDistrictObject>("cityAndProvinceAndDistrictId")
            ?.observe(viewLifecycleOwner, SerpFragmentOnDistrictsSelected(this))
        // The value is passed through toSingleEvent before it is observed, and its content is
        // ignored: any value under this key just reloads the list.
        observeCurrentBackStackValue<Any>("KEY_REQUEST_CODE_LOGIN")
            ?.toSingleEvent()
            ?.observe(viewLifecycleOwner) {
                viewModel.refresh()
            }
    }

    /**
     * List and refresh setup happen here rather than in onCreateView. The !! calls throw if the
     * binding or holder is missing.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        swipeRefreshLayout!!.setOnRefreshListener(this)
        swipeRefreshLayout!!.setColorSchemeColors(ContextCompat.getColor(activityContext, R.color.colorAccent))
        serpRecycler!!.setupLinearLayout(activityContext)
        headerRecycler!!.setupLinearLayout(activityContext)
        // The sticky list wraps its content, so it has to grow when its filter row arrives.
        headerRecycler!!.setHasFixedSize(false)
        // Each list gets its own tracker, so visibility callbacks of Epoxy models fire in both
        // lists.
        EpoxyVisibilityTracker().attach(serpRecycler!!)
        EpoxyVisibilityTracker().attach(headerRecycler!!)
        (holder!!.secondary as View).setOnClickListener {
            viewModel.saveSearch(false)
        }
        // A tap on the search bar goes to the search bar's handler, which hands it to toolbarClickListener first (brand
        // and model search for cars).
        (view?.findViewById<View>(R.id.searchedEditText) as? AppCompatAutoCompleteTextView)?.let { input ->
            input.setOnClickListener(SearchBarClickListener(this,
                FilterFormBinding(null, null, null, null, null, null, null, null, null, null, null, null, input, null), 0))
        }
        // Builds the lists of a new view from the items already loaded (none yet on a first view), so that both
        // lists have their models before any rebuild is asked.
        showSerpItems(viewModel.serpItems.value.orEmpty())
    }

    /**
     * Sticky items are shown in the top list, the rest in the main list; the main list asks for
     * the next page when its last items come into view, while pages remain.
     */
    private var shownPage: List<ListStickyObject>? = null

    /**
     * Groups by isSticky: key true feeds the header list and key false the main list, and a
     * missing key yields null. For items [A sticky, B, C], the header shows A and the main list
     * shows B and C followed by the load-more handling.
     */
    private fun showSerpItems(items: List<ListStickyObject>) {
        val itemsClassified = items.groupBy(ListStickyObject::isSticky)
        // A bound reference to setObservable, so each built item sends its click events to
        // observeClicks.
        val call: KFunction1<EpoxyItem, Unit> = this::setObservable
        // Visibility callbacks from the items do nothing on this screen.
        val onFullyVisible = { _: View, _: DomainObject -> }
        // Each call replaces the list's model-building lambda and builds again; later
        // requestModelBuild calls re-run the latest lambda.
        headerRecycler?.withModels {
            itemsClassified[true]?.forEach {
                it.createEpoxyItem(this, analytics, call as FunctionReferenceImpl,
                    viewModel.getAdItemBadges(), onFullyVisible)
            }
        }
        serpRecycler?.withModels {
            val models = itemsClassified[false]?.map {
                it.createEpoxyItem(this, analytics, call as FunctionReferenceImpl,
                    viewModel.getAdItemBadges(), onFullyVisible)
            }
            // orEmpty keeps the call valid when every item is sticky or no items exist.
            withLoadMore(models.orEmpty(), LoadMoreRetryAction(this@SerpFragment))
        }
    }

    /** Opens the top-filter dialog for a top filter's id; set where onCreate builds the screen's adapter. */
    private var topFilterClick: (Int) -> Unit = {}

    /**
     * The screen's adapter as onCreate builds it: the search field's suggestion rows hand their clicks to observeClicks,
     * and a top filter tapped among the results hands its id to onFilterType (the dialog that narrows the results by
     * it). The adapter class takes a holder callback only, so this member keeps the screen's call shape.
     */
    @Suppress("FunctionName")
    private fun TopFilterSpinnerAdapter(context: Context, onFilterType: (Int) -> Unit): ListArrayAdapter {
        // The callback is stored before the adapter is built, so topFilterClick is already set
        // when a TopFilterAction can arrive.
        topFilterClick = onFilterType
        // Each view holder's clicks are cast to AdapterItem and sent through the same routing as
        // clicks from the Epoxy items.
        return app.topfilter.TopFilterSpinnerAdapter(context) { holder: ViewHolderBase ->
            observeClicks(holder.observeClicks().cast(AdapterItem::class.java))
        }
    }

    fun applyFilters(categoryId: Long?,
        categorySuggestions: List<Long?>?,
        secondaryCategoryId: Long?,
        attributeObjects: List<Any>?) {
        // Forwards to the view model as is, so the reloading and filter rules live there.
        viewModel.applyFilters(categoryId, categorySuggestions, secondaryCategoryId, attributeObjects)
    }

    /**
     * The in-app deep link handler gets the link first; only if handleUri returns false does the
     * main view model open it.
     */
    fun navigateToSearch(link: String) {
        deepLinkPending = false
        if (DeepLinkHandler(requireContext(), findNavController()).handleUri(Uri.parse(link))
            .not()
        ) {
            mainViewModel.openDeepLink(link)
        }
    }

    /**
     * Does nothing while the fragment has no view or the view lacks that field.
     */
    fun setSearchText(text: String) {
        view?.findViewById<EditText>(R.id.searchedEditText)?.setText(text)
    }

    /**
     * Target of the function reference built in showSerpItems; each item's event stream joins the
     * click routing.
     */
    fun setObservable(epoxyItem: EpoxyItem) {
        observeClicks(epoxyItem.observeEvents())
    }

    /**
     * Every new item or holder adds another subscription, and all of them feed the same routing
     * below.
     */
    fun observeClicks(observable: Observable<AdapterItem>) {
        with(viewModel) {
            // The subscription is kept by the view model and is not kept by this fragment.
            addDisposable(observable.subscribe {
                // Values of any type not listed here are ignored. SaveSearchAction toggles on
                // filterObject.saveState: when it is true a tap deletes the saved search,
                // otherwise it saves it.
                when (it) {
                    is AdAction -> prepareSerpAds(it.adObject)
                    is SerpSortAction -> setSelectedSort(it.optionId)
                    is TopFilterAction -> topFilterClick(it.data.id.toInt())
                    is FilterAction -> navigateIfCurrent(ActionSerpFragmentToFilterFragment(it.filterObject), containerId)
                    // The save-search chip and the empty state's card save the search, and delete it once saved.
                    is SaveSearchAction -> if (filterObject.saveState) deleteSaveSearch() else saveSearch(false)
                    // The saved-search row's switch saves the search when turned on and deletes it when turned off.
                    is SaveSearchToggle -> if (it.saveSearch) saveSearch(false) else deleteSaveSearch()
                    // A banner's or an action button's link is opened as a deep link.
                    is MarketingBannerAction -> openLink(it.data.url)
                    is ActionButtonAction -> openLink(it.data.url)
                }
            }, null)
        }
    }

    /**
     * Shows nothing while the fragment has no view. The snackbar cannot be swiped away, and a
     * custom view carrying the event's message is added inside it.
     */
    private fun showSaveSearchMessage(data: SnackbarEvent) {
        view?.let {
            Snackbar.make(it, getString(R.string.save_search_unsubscribe_message), Snackbar.LENGTH_SHORT)
                .apply {
                    behavior = object : BaseTransientBottomBar.Behavior() {
                        override fun canSwipeDismissView(child: View): Boolean {
                            return false
                        }
                    }
                    // This is the snackbar's own view, not the fragment's; it is cast so the
                    // custom view can be added to it.
                    val layout = this.view as Snackbar.SnackbarLayout
                    // Inflated with no parent; it is attached to the snackbar layout further down.
                    val callToActionView = LayoutInflater.from(context)
                        .inflate(R.layout.view_save_search_unsubscribe_callback_layout,
                            null)
                    // A saved search gets an undo button that unsubscribes and closes the
                    // snackbar. A deleted one hides the button and uses the delete background
                    // instead.
                    when (data) {
                        is SaveSearch -> {
                            callToActionView.findViewById<AppCompatTextView>(R.id.text)!!.text =
                                data.message
                            callToActionView.findViewById<AppCompatButton>(R.id.undo)!!.setOnClickListener {
                                viewModel.onSaveSearchUnsubscribe()
                                dismiss()
                            }
                        }
                        is DeleteSaveSearch -> {
                            callToActionView.findViewById<AppCompatTextView>(R.id.text)!!.text =
                                data.message
                            callToActionView.findViewById<AppCompatButton>(R.id.undo)!!.gone()
                            callToActionView.findViewById<ConstraintLayout>(R.id.snackbarLayout)!!
                                .setBackgroundResource(R.drawable.bg_delete_search_hint_layout)
                        }
                    }
                    // The custom content is added before show, so the snackbar appears with it
                    // already in place.
                    layout.addView(callToActionView)
                    saveSearchSnackbar = this
                    show()
                }
        }
    }

    /**
     * On this screen the chats shortcut and the logo are hidden, and the other toolbar parts are
     * shown.
     */
    override fun getSearchDelay(): Int = 100

    /**
     * Part of the toolbar layout described above: filter, location and search box are shown, while
     * chats, logo and menu are hidden.
     */
    override fun getFilterVisibility(): Int = View.VISIBLE

    override fun getChatVisibility(): Int = View.GONE

    override fun getLocationVisibility(): Int = View.VISIBLE

    override fun getSearchBoxVisibility(): Int = View.VISIBLE

    override fun getLogoVisibility(): Int = View.GONE

    override fun getMenuVisibility(): Int = View.GONE

    override fun isSearchVisible(): Boolean = false

    override fun isBackVisible(): Boolean = true

    /**
     * Each tap builds a new SerpToolbarClickListener and forwards the clicked view to it.
     */
    override fun getBackClickListener(): (View) -> Unit = { SerpToolbarClickListener(this, 1).onClick(it) }

    override fun getLocationClickListener(): (View) -> Unit = locationClickListener

    // As the searchable toolbar calls them: the submitted text goes to the toolbar listener, the search bar's click
    // to the query listener.
    override fun getToolbarClickListener(): (String) -> Unit = searchQuery

    @Suppress("UNCHECKED_CAST")
    override fun getSearchQueryListener(): ((String) -> Unit)? = toolbarClickListener as ((String) -> Unit)?

    override fun getToMyChatsAction(): (() -> Unit)? = getSearchableToMyChats()

    /**
     * The title is taken from a resource, and the shortcut and clear listeners come from the
     * shared searchable-toolbar policy functions.
     */
    override fun getTitleRes(): Int? = R.string.title_serp

    override fun getSearchClickListener(): ((View) -> Unit)? = getSearchableClearClickListener()

    // The names the older SERP handlers call: SerpObserveSelectLocation applies a location
    // when the filter has none, SerpFragmentObserveShowLogin opens the login from this destination.
    fun currentFilterObject(): SerpFilterObject? = viewModel.filterObject

    /**
     * Passes the chosen province, cities, district and regions to the view model as a single
     * region event.
     */
    fun selectLocation(provinceId: Long?, cities: List<CityObject>, districtId: Long?, regions: List<RegionObject>) =
        viewModel.sendFilterRegionEvent(provinceId, cities, districtId, regions)

    /**
     * Returns the destination id, so it matches containerId.
     */
    val requestCode: Int
        get() = containerId

    companion object {
        private val TAG: String = SerpFragment::class.java.simpleName
    }
}
