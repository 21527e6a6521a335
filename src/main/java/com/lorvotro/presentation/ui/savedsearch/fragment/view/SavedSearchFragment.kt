/*
 * Shows the user's saved searches in a swipe-to-refresh list and acts as its own toolbar policy.
 * onCreate builds the view models and the back handler. onCreateView holds the binding.
 * onViewCreated builds the adapter and the observers, and onViewStateRestored attaches that
 * adapter to the list and starts the first load, so the adapter exists before it is attached.
 * Clicks and load-more requests go from the adapter into the view model, and results come back as
 * LiveData that update the adapter, the empty state and snackbars.
 */
package com.lorvotro.presentation.ui.savedsearch.fragment.view

import action.SaveSearchAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvotro.presentation.adapter.AdapterItem
import io.reactivex.Observable
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.lorvotro.domain.entity.savedsearch.SavedSearchObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyListeners
import com.lorvotro.presentation.ui.addetails.fragment.base.view.ObserverFunctionAdapter
import androidx.activity.OnBackPressedCallback
import analytics.events3.ScreenNameSource
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import com.lorvotro.presentation.ui.savedsearch.fragment.viewmodel.SavedSearchViewModel
import databinding.FragmentSavedSearchBinding
import events.AnalyticsEvent
import app.savedsearch.adapter.SavedSearchAdapter
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class SavedSearchFragment : ToolbarBaseFragment(), ToolbarActionablePolicy,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Also passed to navigateToLogin as the source screen.
     */
    override fun getScreenName(): String = "savedSearchList"

    /**
     * Must be assigned before onCreate, which reads it to build both view models.
     */
    lateinit var factory: ViewModelFactory
    lateinit var viewModel: SavedSearchViewModel
    /**
     * Created in onViewCreated and attached to the recycler in onViewStateRestored, so it is only
     * usable after onViewCreated.
     */
    lateinit var savedSearchAdapter: SavedSearchAdapter

    lateinit var backCallback: OnBackPressedCallback

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads below rely on running
     * inside that window.
     */
    var binding: FragmentSavedSearchBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the instance is shared with the host rather than owned by
        // this screen.
        val mainViewModel = ViewModelProvider(requireActivity(), factory).get(
            MainViewModel::class.java
        )
        mainViewModel.setVisible(true)

        // Scoped to this fragment, so it outlives view recreation; that is why the first refresh
        // is skipped when state is restored.
        viewModel = ViewModelProvider(this, factory).get(SavedSearchViewModel::class.java)
        policy = this
        // Enabled from the start, it sends the analytics event and then navigates up only while
        // the fragment is still attached. It is registered with this fragment as lifecycle owner,
        // so it stops handling back presses once the fragment is destroyed.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                analytics.dispatch(ScreenNameSource(5))
                if (isAdded) findNavController().navigateUp()
            }
        }
        activity?.onBackPressedDispatcher
            ?.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_saved_search, container, false)
        val binding = FragmentSavedSearchBinding.bind(root)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.let {
            it.toolbar.backLayout.backButton.setOnClickListener(MyAdsInfoChildClickListener(this, 10))
            // The callback hands the click stream of its argument to the view model as AdapterItem
            // events.
            savedSearchAdapter = SavedSearchAdapter({
                viewModel.observeActions(it.observeClicks() as Observable<AdapterItem>)
            }, analytics)
            with(viewModel) {
                // Paging requests from the adapter go straight to the view model.
                observeLoadMore(savedSearchAdapter.loadMoreSubject)
                // A null error text is shown as an empty short snackbar.
                errorEvent.observeLiveData(viewLifecycleOwner) { error ->
                    showMessage(Snackbar.LENGTH_SHORT, error.text.orEmpty())
                }
                // Each emission replaces the whole adapter list; the empty state shows only when
                // the list is empty.
                searches.observeLiveData(viewLifecycleOwner) { list ->
                    binding!!.emptyStateView.setVisibleOrGone(list.isEmpty())
                    savedSearchAdapter.setItems(list as List<DomainObject>)
                }
                // Removes the first item whose id matches. For example, with ids [4, 7] and a
                // deleted id of 7, index 1 is removed. If there is no match, the index is -1 and
                // nothing is removed, but the empty state check and the confirmation snackbar
                // still run. The cast requires every adapter item to be a SavedSearchObject.
                deletedId.observeLiveData(viewLifecycleOwner) { id ->
                    val items = savedSearchAdapter.items
                    val indexOfFirstRemoved =
                        items.indexOfFirst { (it as SavedSearchObject).id == id }
                    if (indexOfFirstRemoved >= 0) {
                        savedSearchAdapter.removeItem(indexOfFirstRemoved)
                    }

                    binding!!.emptyStateView.setVisibleOrGone(items.isEmpty())
                    showMessageRes(R.string.saved_search_delete_done, Snackbar.LENGTH_SHORT)
                }
                // Tied to the fragment's lifecycle, not the view's, unlike the observers above.
                actionEvent.observeLiveData(this@SavedSearchFragment) { item ->
                    when (item.type) {
                        // Logs analytics, stores the filter on the back stack under
                        // "serpFilterObject", then requests the results deep link only while this
                        // screen is the current destination. A non-SaveSearchAction item or a null
                        // filter stops after the analytics event. Every other action type is
                        // ignored.
                        ActionType.SAVE_SEARCH -> {
                            this@SavedSearchFragment.analytics.dispatch(AnalyticsEvent(10))
                            (item as? SaveSearchAction)?.filterObject?.let { filterObject ->
                                setCurrentBackStackValue(
                                    "serpFilterObject",
                                    filterObject
                                )
                                navigateToDeepLinkIfAt(
                                    R.id.fragment_saved_search_dest,
                                    "android-app://com.lorvotro.mobile/serpFragment"
                                )
                            }
                        }
                        else -> {}
                    }
                }

                // getContentIfNotHandled makes each event open the login screen at most once.
                // LOGIN_REQUEST_CODE is passed along so the result can be matched in
                // onViewStateRestored.
                unauthenticatedEvent.observeLiveData(
                    this@SavedSearchFragment
                ) { event ->
                    event?.getContentIfNotHandled()?.let { showLogin ->
                        navigateToLogin(
                            showLogin, getScreenName(),
                            LOGIN_REQUEST_CODE, R.id.fragment_saved_search_dest
                        )
                    }
                }
            }
        }
    }

    /**
     * For example, 1011 triggers a refresh. Any other value, including null, pops back to the home
     * destination and keeps home on the stack.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reload after a successful login, otherwise go back to home.
        observeCurrentBackStackValue(
            "KEY_REQUEST_CODE_LOGIN"
        )
            ?.observe(viewLifecycleOwner, ObserverFunctionAdapter { requestCode: Any? ->
                when (requestCode) {
                    LOGIN_REQUEST_CODE -> viewModel.refresh()
                    else -> findNavController().popBackStack(R.id.fragment_home_dest, false)
                }
            })

        // Sets the spinner colour and a linear layout, and attaches the adapter built in
        // onViewCreated.
        binding!!.let {
            it.loadingIndicator.setOnRefreshListener(this)
            it.loadingIndicator.setColorSchemeColors(
                ContextCompat.getColor(
                    activityContext,
                    R.color.cta_primary
                )
            )
            it.fragmentSavedSearchRecycler.setupLinearLayout(activityContext)
            it.fragmentSavedSearchRecycler.adapter = savedSearchAdapter

            // The view model's refreshing flag drives the pull-to-refresh spinner.
            viewModel.refreshing.observeLiveData(viewLifecycleOwner) { isRefreshing ->
                it.loadingIndicator.isRefreshing = isRefreshing
            }
        }

        // The first load runs only on a fresh start. After a restore, the retained view model
        // already holds the data.
        if (savedInstanceState == null)
            viewModel.refresh()
    }

    /**
     * A swipe gesture reloads through the same path as the first load.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * Toolbar policy: among the visibility flags, only the toolbar and the title are VISIBLE.
     * Every listener is taken from ToolbarPolicyListeners.
     */
    override val clearFormVisibility: Int
        get() = View.GONE

    override val clearFormClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.getClearFormClickListener9()

    override val titleVisibility: Int
        get() = View.VISIBLE

    override val settingsVisibility: Int
        get() = View.GONE

    override val toolbarVisibility: Int
        get() = View.VISIBLE

    override val cancelClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.getCloseClickListener9()

    override val notNowClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.getNotNowClickListener9()

    override val shareVisibility: Int
        get() = View.GONE

    override val openGalleryClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.getOpenGalleryClickListener9()

    override val moreVisibility: Int
        get() = View.GONE

    override val title: Int?
        get() = R.string.saved_search_title

    override val closeClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.getCloseClickListener6()

    override val moreClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.getMoreClickListener9()

    override val helpClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.getHelpClickListener9()

    override val settingsClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.getSettingsClickListener9()

    override val helpVisibility: Int
        get() = View.GONE

    override val shareClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.getShareClickListener6()

    companion object {
        // Sent with the login navigation and compared against the value returned under
        // "KEY_REQUEST_CODE_LOGIN".
        private const val LOGIN_REQUEST_CODE = 1011
    }
}
