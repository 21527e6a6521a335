/*
 * Shows a pull-to-refresh list of shops whose first two rows are a category header and a title
 * header, while ShopsSerpViewModel holds the query, category and location filters. onCreate builds
 * the adapter and both view models and registers observers that drive the refresh spinner, the
 * list rows, the two header rows, the location button and navigation. onCreateView binds the
 * layout by hand, and onViewStateRestored attaches the adapter, the header controls and observers
 * for values left on the back stack under "categoryObject" and "locationObject". Those values are
 * written into the view model before the list is reloaded, and an activity-scoped MainViewModel
 * gets setVisible(false) while this fragment is started.
 */
package com.lorvotro.presentation.ui.shops.fragment.serp.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.FilterFormBinding
import app.binding.SplitHolder
import com.google.common.reflect.w_2
import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.shops.ShopCategoryObject
import com.lorvotro.domain.entity.shops.ShopTitleObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.addScrollListener
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.adapter.AdapterItem
import io.reactivex.Observable
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.toolbar.policy.getSearchableClearClickListener
import androidx.core.view.isVisible
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToMyChats
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToolbarClickListener
import android.view.inputmethod.EditorInfo
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchBarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.shops.fragment.serp.viewmodel.ShopsSerpViewModel
import javax.inject.Inject
import shop.viewholders.ShopListAdapter
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class ShopsSerpFragment : SearchableFragment(), ToolbarSearchablePolicy,
    SwipeRefreshLayout.OnRefreshListener {


    override fun getScreenName(): String? = "shopsSerp"

    val containerId: Int = R.id.shopListFragment

    private val _locationClickListener: (View) -> Unit = {
        navigateIfCurrent(ActionToProvinceSelect(), containerId)
    }

    /**
     * Back empties the stored query and reloads, so the list returns to results with no text query
     * and keeps the current category and location.
     */
    private val _backClickListener: (View) -> Unit = {
        viewModel.queryLiveData.value = ""
        viewModel.refresh()
    }


    override fun isSearchVisible(): Boolean = false
    override fun isBackVisible(): Boolean = false

    override fun getSearchDelay(): Int = 120
    override fun getTitleRes(): Int? = 2132018166
    override fun getBackIconRes(): Int = 0
    override fun getSearchHintRes(): Int = 0
    override fun getSearchBoxVisibility(): Int = View.GONE
    override fun getFilterVisibility(): Int = View.GONE
    override fun getMenuVisibility(): Int = View.GONE
    override fun getChatVisibility(): Int = View.GONE
    override fun getLogoVisibility(): Int = View.GONE
    override fun getLocationVisibility(): Int = View.VISIBLE
    override fun getBackClickListener(): (View) -> Unit = _backClickListener
    override fun getSearchQueryListener(): ((String) -> Unit)? = getSearchableToolbarClickListener() as ((String) -> Unit)?
    override fun getLocationClickListener(): (View) -> Unit = _locationClickListener
    override fun getToolbarClickListener(): (View) -> Boolean = getSearchableToolbarClickListener()
    override fun getSearchClickListener(): ((View) -> Unit)? = getSearchableClearClickListener()
    override fun getToMyChatsAction(): (() -> Unit)? = getSearchableToMyChats()

    /**
     * Created in onCreate, so the adapter and its items outlive each view; onViewStateRestored
     * therefore checks for existing header rows before adding them again.
     */
    lateinit var adapter: ShopListAdapter

    @Inject
    lateinit var factory: ViewModelFactory

    lateinit var viewModel: ShopsSerpViewModel

    private lateinit var mainViewModel: MainViewModel


    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    var binding: SplitHolder? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate, so viewModel is already set; it seeds the filters with fixed
        // province and city ids, in the same argument order the location result uses below.
        viewModel.updateFilters(8L, 301L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each adapter callback hands that item's click stream to the view model.
        adapter = ShopListAdapter {
            @Suppress("UNCHECKED_CAST")
            viewModel.observeClicks(it.observeClicks() as Observable<AdapterItem>)
        }
        // factory must already be injected here, because reading an unset lateinit property
        // throws.
        viewModel = ViewModelProvider(this, factory)
                .get(ShopsSerpViewModel::class.java)

        // Scoped to the activity, so this instance is shared with whatever else uses MainViewModel
        // in the same activity.
        mainViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)


        viewModel.observeLoadMore(adapter.loadMoreSubject)

        viewModel.errorEvent.observeLiveData(this) {
            showMessage(it, Snackbar.LENGTH_SHORT)
        }
        viewModel.loadingLiveData.observeLiveData(this) { loading ->
            if (loading) {
                // The spinner is switched on inside post, so the change runs on a later message
                // loop pass; the safe calls inside are needed because binding may have been
                // cleared by then.
                if (!(binding!!.primary as SwipeRefreshLayout).isRefreshing) {
                    (binding!!.primary as SwipeRefreshLayout).post {
                        (binding?.primary as SwipeRefreshLayout?)?.isRefreshing = true
                    }
                }
            } else {
                if ((binding!!.primary as SwipeRefreshLayout).isRefreshing) {
                    (binding!!.primary as SwipeRefreshLayout).isRefreshing = false
                }
            }
        }
        viewModel.shopsLiveData.observeLiveData(this) {
            adapter.setDomainItems(it)
        }

        // A null category falls back to a placeholder with id 0. Only row 0 is replaced and
        // redrawn, which relies on the header rows that onViewStateRestored inserts.
        viewModel.selectedCategory.observeLiveData(this) {
            val category = it ?: CategoryObject(
                0L,
                getString(2132017233),
                false
            )
            adapter.items[0] = ShopCategoryObject(category)
            adapter.notifyItemChanged(0)
        }
        viewModel.serpTitle.observeLiveData(this) { pair ->
            val locationLabel = when {
                // The first city's name wins, then the province name, then a fixed string. For
                // example, cities [Alpha] with province Beta gives "Alpha", and no cities with
                // province Beta gives "Beta".
                pair.second?.cities?.getOrNull(0)?.name.orEmpty().isNotEmpty() -> {
                    pair.second?.cities?.getOrNull(0)?.name.orEmpty()
                }
                pair.second?.province?.name.orEmpty().isNotEmpty() -> {
                    pair.second?.province?.name.orEmpty()
                }
                else -> getString(2132017237)
            }
            // When pair.first is present it is formatted into the title together with the location
            // label; otherwise a format string that takes only the label is used.
            val title = if (pair.first != null)
                getString(2132017246, pair.first, locationLabel)
            else
                getString(2132017244, locationLabel)
            adapter.items[1] = ShopTitleObject(title)
            adapter.notifyItemChanged(1)
        }

        // The location button text uses the same priority as the title: first city name, then
        // province name, then a fixed string.
        viewModel.selectedLocation.observeLiveData(this) { selected ->
            when {
                selected.cities.getOrNull(0)?.name.orEmpty().isNotEmpty() -> {
                    setActionButtonText(selected.cities.getOrNull(0)?.name)
                }
                selected.province?.name.orEmpty().isNotEmpty() -> {
                    setActionButtonText(selected.province?.name)
                }
                else -> setActionButtonText(getString(2132018354))
            }
        }

        // Both events come through observeLiveDataWrapped and lead to navigation through
        // navigateIfCurrent with containerId.
        viewModel.filterClickEvent.observeLiveDataWrapped(this) {
            navigateIfCurrent(ActionToCategoryLevel1(), containerId)
        }

        viewModel.shopClickEvent.observeLiveDataWrapped(this) {
            navigateIfCurrent(ActionToShopDetails(it), containerId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558786, container, false)
        // Remembers which child was being looked up, for the error message below
        var missingId = R.id.primary
        // The three children are looked up in order, and each step moves missingId forward. The
        // first one not found stops the chain, and its resource name goes into the exception.
        val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.primary)
        if (refreshLayout != null) {
            missingId = R.id.secondary
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.secondary)
            if (recyclerView != null) {
                missingId = R.id.tertiary
                val appBarView = ViewBindings.findChildViewById<View>(view, R.id.tertiary)
                if (appBarView != null) {
                    val appBarBinding = w_2(appBarView, 1, null, FilterFormBinding.bind(appBarView))
                    val root = view as CoordinatorLayout
                    // Only reached when all three children exist; the root is cast to
                    // CoordinatorLayout, so a layout with another root type throws here.
                    binding = SplitHolder(3, root, refreshLayout, recyclerView, appBarBinding)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the holder keeps the destroyed views from staying reachable through this
        // fragment while it waits on the back stack.
        binding = null
    }

    /**
     * The adapter is emptied before the reload, so rows from the old result set are not shown
     * alongside the new one.
     */
    override fun onRefresh() {
        adapter.clearItems()
        viewModel.refresh()
    }


    /**
     * setVisible(false) is sent on start and setVisible(true) on stop, so the shared view model
     * sees false only while this fragment is started.
     */
    override fun onStart() {
        super.onStart()
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // binding!! holds here because onViewStateRestored runs after onCreateView has set
        // binding.
        with(binding!!) {
            (primary as SwipeRefreshLayout).apply {
                setColorSchemeResources(2131099761)
                setOnRefreshListener(this@ShopsSerpFragment)
            }

            (secondary as RecyclerView).apply {
                setupLinearLayout(
                    activityContext,
                    this@ShopsSerpFragment.resources.getDimensionPixelSize(2131166602)
                )
            }

            with(this@ShopsSerpFragment.adapter) {
                // Both inserts go to index 0, so the order reverses. On an empty adapter, the
                // title goes to 0, then the category pushes it to 1, which gives [category,
                // title], the indexes the serpTitle and selectedCategory observers overwrite.
                if (items.firstOrNull() !is ShopCategoryObject) {
                    addItem(0, ShopTitleObject("")) //dummy one
                    addItem(0, ShopCategoryObject(
                        CategoryObject(
                            0L,
                            getString(2132017233),
                            false
                        )
                    ))
                }
            }

            (secondary as RecyclerView).addScrollListener(this@ShopsSerpFragment.view)
            (secondary as RecyclerView).adapter = this@ShopsSerpFragment.adapter

            val filterFormBinding = (tertiary as w_2).d_2 as FilterFormBinding
            // The header shows the policy's title, back button and logo; back runs the policy's back action, the
            // search icon opens the search field and the location button opens the province picker.
            policy.titleRes?.let(filterFormBinding.titleText::setText)
            filterFormBinding.closeButton.isVisible = policy.isBackVisible
            filterFormBinding.closeButton.setOnClickListener { policy.backClickListener(it) }
            filterFormBinding.iconView.visibility = getLogoVisibility()
            filterFormBinding.actionButton.setOnClickListener(SearchBarClickListener(this@ShopsSerpFragment, filterFormBinding, 0))
            filterFormBinding.primaryButton.setOnClickListener(SearchBarClickListener(this@ShopsSerpFragment, filterFormBinding, 1))
            (filterFormBinding.inputText as AppCompatAutoCompleteTextView).setOnEditorActionListener { view, actionId, _ ->
                // A search action stores the typed query and reloads the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The stored query is replaced with the typed text before refresh, so the
                    // reload uses it; returning true marks the action as handled.
                    viewModel.queryLiveData.value = view.text.toString()
                    viewModel.refresh()
                    true
                } else false
            }

            (observeCurrentBackStackValue<CategoryObject>("categoryObject"))?.observe(
                viewLifecycleOwner, Observer {
                    // A category result replaces categoryIdTrigger with its id (null for a null
                    // result) and reloads. The location result observed below passes the province
                    // id and the first city's id, each null when absent, to updateFilters.
                    viewModel.categoryIdTrigger.value = it?.id
                    viewModel.refresh()
                }
            )
            (observeCurrentBackStackValue<CityAndProvinceObject>("locationObject")?.observe(
                viewLifecycleOwner, Observer { provinceObject ->
                    viewModel.updateFilters(provinceObject?.provinceId, provinceObject?.cities?.getOrNull(0)?.id)
                }
            ))
        }
    }
}
