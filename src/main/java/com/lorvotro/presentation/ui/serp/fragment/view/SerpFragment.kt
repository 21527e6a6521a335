package com.lorvotro.presentation.ui.serp.fragment.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.getCurrentBackStackValue
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.common.deeplink.DeepLinkHandler
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyListeners
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.SerpViewModel
import com.lorvotro.analytics.base.EventDescriptor
import app.savesearch.SaveSearchMessage
import app.support.ViewBindingHolder
import app.binding.MultiLayoutBinding
import app.topfilter.TopFilterSpinnerAdapter
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import io.reactivex.Observable
import javax.inject.Inject

class SerpFragment : SearchableFragment(), ToolbarSearchablePolicy, SwipeRefreshLayout.OnRefreshListener {

    override val screenName = "SERP"

    private val args: SerpFragmentArgs by navArgs()
    private val containerId = R.id.nav_host_fragment

    private val progressDialog by lazy {
        context?.createMessageDialog(getString(R.string.loading_general))
    }

    @Inject
    lateinit var factory: ViewModelFactory2

    @Inject
    lateinit var locationManager: LocationManager

    var binding: MultiLayoutBinding? = null
    var holder: ViewBindingHolder? = null
    var deepLinkPending = false
    lateinit var viewModel: SerpViewModel
    lateinit var locationViewModel: LocationSelectViewModel
    lateinit var mainViewModel: MainViewModel

    override val locationClickListener: (View) -> Unit = {
        analytics?.dispatch(EventDescriptor(21))
        locationViewModel.locationState.value = null
        navigateIfCurrent(SerpFragmentDirections.actionSerpFragmentToProvinceSelectFragment(),
            containerId)
    }

    override val searchQuery: (String) -> Unit = {
        viewModel.run {
            // The raw query is stored, and the filter object is also replaced with a copy that
            // carries the query.
            searchQuery.value = it
            updateFilterObject(filterObject.withSearchQuery(it))
        }
    }

    /**
     * Returning true marks the click as handled. In any other category the method returns false
     * and leaves the click to the default handling.
     */
    override val toolbarClickListener: (View) -> Boolean = {
        // Brand and model search is only offered for this one category
        val categoryId = viewModel.filterObject.categoryId?.takeIf { it == 43627L }
        if (categoryId != null) {
            navigateIfCurrent(SerpFragmentDirections.actionSerpFragmentToBrandsAndModelsSearchFragment(
                categoryId, viewModel.selections()), containerId)
            true
        } else {
            false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so binding is already set here. If inflation failed,
        // onCreateView has thrown before this point.
        binding!!.secondary.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down. This
                // fires on every scroll callback at the bottom, not once per page, so loadNextPage
                // can be called several times for the same position.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadNextPage()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SERP view model is scoped to this fragment. The location and main view models are
        // scoped to the activity and shared with other screens.
        viewModel = ViewModelProvider(this, factory).get(SerpViewModel::class.java)
        locationViewModel = ViewModelProvider(requireActivity(), factory).get(LocationSelectViewModel::class.java)
        ViewModelProvider(requireActivity(), factory).get(ChatUnreadCountViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
        categorySuggestionAdapter = TopFilterSpinnerAdapter(activityContext) { filterType ->
            navigateIfCurrent(
                SerpFragmentDirections.actionSerpFragmentToSerpFilterDialogFragment(
                    filterObject = viewModel.filterObject,
                    filterType = filterType.toLong()
                ), containerId
            )
        }

        // These observers are bound to the fragment lifecycle, not the view lifecycle, so they can
        // fire while binding is null. That is why each callback uses safe calls on binding.
        with(viewModel) {
            observeSearchQueryChanges(textChanges)
            observeLiveData(adsLiveData, this@SerpFragment) {
                binding?.primary?.isRefreshing = false
            }
            observeLiveData(filterLiveData, this@SerpFragment) {
                binding?.third?.requestModelBuild()
            }
            observeLiveData(emptyLiveData, this@SerpFragment) {
                binding?.secondary?.requestModelBuild()
            }
            observeLiveData(locationLiveData, this@SerpFragment) {
                binding?.secondary?.scrollToPosition(0)
            }
            observeLiveData(adLiveData, this@SerpFragment) {
                showSaveSearchMessage(it)
            }
            observeLiveData(chatLiveData, this@SerpFragment) {
                navigateIfCurrent(
                    SerpFragmentDirections.navigateSerpFragmentToChatRoomFragment(it),
                    containerId
                )
            }
            observeLiveData(errorLiveData, this@SerpFragment) {
                binding?.primary?.isRefreshing = false
            }
        }
        // The first argument is true only on a fresh creation. It is false when the fragment is
        // recreated from saved state.
        viewModel.fetchAds(savedInstanceState == null, getSerpFilterObject(), getAdId(),
            args.categorySuggestionObject, args.categoryObject)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lookups below run in layout order and stop at the first missing child. Each step
        // sets id before its lookup, so on failure id names the view that was missing, and the
        // exception reports its resource name.
        val view = inflater.inflate(2131558780, container, false)
        var id = 2131362540
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, id)
        if (appBar != null) {
            id = 2131362783
            val cardView = ViewBindings.findChildViewById<View>(view, id)
            if (cardView != null) {
                val card = cardView as CardView
                // The same card serves as both views of the holder. onViewCreated later reads it
                // through binding.auxiliary.
                val cardHolder = ViewBindingHolder(13, card, card)
                id = 2131362862
                // This child is only checked for presence. Its reference is not kept in the
                // binding.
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
        // This is reached only when a required child is missing. The view is discarded and nothing
        // is assigned to binding.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * The views are released before super, and onDestroyView clears both binding and holder.
     * Callbacks that arrive later see null and do nothing.
     */
    override fun onDestroyView() {
        binding = null
        holder = null
        super.onDestroyView()
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * A value passed back from the previous back stack entry takes precedence over the navigation
     * argument.
     */
    fun getAdId(): Long = getPreviousBackStackValue<Long>("AD_ID") ?: args.adId

    /**
     * A filter passed back from the previous back stack entry wins over the one in the navigation
     * arguments.
     */
    fun getSerpFilterObject() = getPreviousBackStackValue<SerpFilterObject>("serpFilterObject") ?: args.serpFilterObject

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        holder = binding!!.auxiliary
        with(viewModel) {
            observeLiveData(searchLiveData, this@SerpFragment) {
                binding?.secondary?.requestModelBuild()
            }
            observeLiveData(resultLiveData, this@SerpFragment) {
                binding?.secondary?.scrollToPosition(0)
            }
            observeLiveData(sortLiveData, this@SerpFragment) {
                binding?.secondary?.requestModelBuild()
            }
            observeLiveData(fetchLiveData, viewLifecycleOwner) {
                binding?.primary?.isRefreshing = false
            }
            observeLiveData(categoryLiveData, this@SerpFragment) {
                binding?.third?.requestModelBuild()
            }
            observeLiveDataWrapped(deepLinkEvent, this@SerpFragment) {
                navigateToSearch(it)
            }
            observeLiveData(cityLiveData, this@SerpFragment) {
                viewModel.refresh()
            }
            observeLiveData(searchQuery, this@SerpFragment) {
                binding?.third?.requestModelBuild()
            }
            observeLiveData(districtLiveData, this@SerpFragment) {
                viewModel.refresh()
            }
        }
        observeLiveData(locationViewModel.detectedLocationState, viewLifecycleOwner) {
            viewModel.refresh()
        }
        getCurrentBackStackValue<SelectedBrandsAndModelsObject>("selectedBrandsAndModels")
            ?.observe(viewLifecycleOwner) {
                viewModel.applySelectedBrandsAndModels(it)
            }
        // The key here is "serpFilteredObject", which is different from the "serpFilterObject" key
        // read in getSerpFilterObject.
        getCurrentBackStackValue<SerpFilterObject>("serpFilteredObject")
            ?.observe(viewLifecycleOwner) {
                viewModel.updateFilterObject(it)
            }
        getCurrentBackStackValue<Any>("locationObject")
            ?.observe(viewLifecycleOwner) {
                viewModel.refresh()
            }
        getCurrentBackStackValue<Any>("cityAndProvinceAndDistrictId")
            ?.observe(viewLifecycleOwner) {
                viewModel.refresh()
            }
        // toSingleEvent makes the login result trigger at most one refresh rather than one on
        // every re-observation.
        getCurrentBackStackValue<Any>("KEY_REQUEST_CODE_LOGIN")
            ?.toSingleEvent()
            ?.observe(viewLifecycleOwner) {
                viewModel.refresh()
            }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // onViewStateRestored runs after onViewCreated on every view creation. This means
        // listeners, layouts and visibility trackers are attached again for each new view.
        binding!!.primary.setOnRefreshListener(this)
        binding!!.primary.setColorSchemeColors(ContextCompat.getColor(activityContext, R.color.colorAccent))
        binding!!.secondary.setupLinearLayout(view)
        binding!!.third.setupLinearLayout(view)
        EpoxyVisibilityTracker().attach(binding!!.secondary)
        EpoxyVisibilityTracker().attach(binding!!.third)
        // The holder's secondary view acts as the save search button.
        holder!!.secondary.setOnClickListener {
            viewModel.saveSearch()
        }
        toolbarBinding!!.iconView.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    fun applyFilters(categoryId: Long?,
        categorySuggestions: List<Long?>?,
        secondaryCategoryId: Long?,
        attributeObjects: List<Any>?) {
        viewModel.applyFilters(categoryId, categorySuggestions, secondaryCategoryId, attributeObjects)
    }

    /**
     * The pending flag is cleared before handling. If DeepLinkHandler does not handle the URI, the
     * link is passed to the activity-scoped MainViewModel.
     */
    fun navigateToSearch(link: String) {
        deepLinkPending = false
        if (DeepLinkHandler(requireContext(), findNavController()).handleUri(Uri.parse(link))
            .not()
        ) {
            mainViewModel.openDeepLink(link)
        }
    }

    fun observeClicks(observable: Observable<Any>) {
        with(viewModel) {
            // The subscription is passed to manage() on the view model and is not kept by this
            // fragment.
            observable.subscribe {
                onAdClick(it)
            }
                .manage()
        }
    }

    private fun showSaveSearchMessage(data: SaveSearchMessage) {
        view?.let {
            // -1 is Snackbar.LENGTH_SHORT.
            Snackbar.make(it, getString(R.string.save_search_unsubscribe_message), -1)
                .apply {
                    // Swipe to dismiss is disabled, so the snackbar closes only on timeout or
                    // through the undo button.
                    behavior = object : BaseTransientBottomBar.Behavior() {
                        override fun canSwipeDismissView(child: View): Boolean {
                            return false
                        }
                    }
                    // The custom call-to-action view is added to the snackbar's own layout, next
                    // to its default content.
                    val layout = this.view as Snackbar.SnackbarLayout
                    val callToActionView = LayoutInflater.from(context)
                        .inflate(R.layout.view_save_search_unsubscribe_callback_layout,
                            null)
                    when (data) {
                        is SaveSearch -> {
                            callToActionView.findViewById<AppCompatTextView>(R.id.text).text =
                                data.message
                            // Undo unsubscribes the saved search and closes the snackbar straight
                            // away.
                            callToActionView.findViewById<AppCompatButton>(R.id.undo).setOnClickListener {
                                viewModel.onSaveSearchUnsubscribe()
                                dismiss()
                            }
                        }
                        is DeleteSaveSearch -> {
                            callToActionView.findViewById<AppCompatTextView>(R.id.text).text =
                                data.message
                            // The delete message offers no undo. It gets a different background
                            // instead.
                            callToActionView.findViewById<AppCompatButton>(R.id.undo).gone()
                            callToActionView.findViewById<ConstraintLayout>(R.id.snackbarLayout)
                                .setBackgroundResource(R.drawable.bg_delete_search_hint_layout)
                        }
                    }
                    layout.addView(callToActionView)
                    show()
                }
        }
    }

    override fun getToolbarHeight() = 120

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. On this screen the chats shortcut and the logo are
     * hidden, and the other toolbar parts are shown.
     */
    override fun getTitleVisibility() = 0

    override fun getBackButtonVisibility() = 0

    override fun getMyChatsVisibility() = 8

    override fun getLocationVisibility() = 0

    override fun getSearchVisibility() = 0

    override fun getLogoVisibility() = 8

    override fun getToMyChatsAction() = ToolbarPolicyListeners.toMyChatsAction()

    override fun getTitleRes(): Int? = R.string.title_serp

    override fun getClearClickListener() = ToolbarPolicyListeners.clearClickListener()

    override fun getSearchClickListener() = ToolbarPolicyListeners.searchClickListener()

    override fun isSearchExpanded() = false

    override fun isSearchable() = true

    companion object {
        private val TAG: String = SerpFragment::class.java.simpleName
    }
}
