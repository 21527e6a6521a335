/*
 * Shows one level of categories as a searchable list and returns the picked category to the screen
 * that asked for it. onCreate gets the view models, builds the adapter and observes the view
 * model's LiveData for errors, the loaded list, the picked value and the search query.
 * onViewStateRestored attaches the adapter and starts the first load. The full list is cached in
 * `categories`, and each query filters a copy of it. A picked object gets the incoming
 * categoryObject as its parent and is written to a back stack entry chosen by `from` before the
 * picker screens are popped.
 */
package com.lorvotro.presentation.ui.category.level3.view

import com.google.android.material.snackbar.Snackbar
import app.category.CategoryAdapter
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.common.reflect.w_2
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.LineObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.addScrollListener
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setBackStackValueAt
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getSearchableBackClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableLocationClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableSearchQuery
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToMyChats
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToolbarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.ui.category.level3.viewmodel.CategoryLevel3ViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import javax.inject.Inject
import app.crypto.CryptoUtils
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class CategoryLevel3Fragment : SearchableFragment(), ToolbarSearchablePolicy {

    /**
     * Read from the fragment arguments. `from` sets the adapter mode, the view model's
     * categoryTypeId and where the picked value is delivered.
     */
    private val args: CategoryLevel3FragmentArgs by navArgs()

    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var viewModel: CategoryLevel3ViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var adapter: CategoryAdapter

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` reads are valid only while a
     * view exists.
     */
    private var binding: w_2? = null

    /**
     * Holds the last loaded list unfiltered. The search observer filters this list, not the
     * adapter's items, so an empty query brings every item back.
     */
    private val categories: ArrayList<DomainObject> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the visibility set in onStart and onStop reaches the shared
        // MainViewModel.
        mainViewModel = ViewModelProvider(requireActivity(), factory).get()
        viewModel = ViewModelProvider(this, factory).get()
        viewModel.categoryTypeId = args.from
        // For each item click, the adapter passes that item's click stream to the view model.
        adapter = CategoryAdapter(args.from, viewModel.isDarkTheme()) {
            viewModel.observeClicks(it.observeClicks())
        }

        viewModel.errorEvent.observeLiveData(this) {
            showMessage(it, Snackbar.LENGTH_SHORT)
        }

        viewModel.categories.observeLiveData(this) {
            categories.clear()
            // A null list becomes empty and elements that are not DomainObject are dropped, so the
            // cache and the adapter hold the same items.
            val items = it.orEmpty().filterIsInstance<DomainObject>()
            categories.addAll(items)
            adapter.setItems(items)
        }

        // Hands the picked category back to the screen that opened this one
        viewModel.isLoading.observeLiveData(this) {
            // Every branch sets the same parent and key. Only the target differs: 101 goes to
            // postAdFragment, 1008 to searchAdFragment and any other value to adsFragment.
            if (args.from == 101) {
                it.parentCategory = args.categoryObject
                setBackStackValueAt(
                    R.id.postAdFragment,
                    "categoryObject",
                    it
                )
            } else if (args.from == 1008) {
                it.parentCategory = args.categoryObject
                setBackStackValueAt(
                    R.id.searchAdFragment,
                    "categoryObject",
                    it
                )
            } else {
                it.parentCategory = args.categoryObject
                setBackStackValueAt(
                    R.id.adsFragment,
                    "categoryObject",
                    it
                )
            }
            // Inclusive pop removes the pickers from categoryLevel1Fragment on, so the user lands on the
            // screen that just received the value.
            findNavController().popBackStack(R.id.categoryLevel1Fragment, true)
            null
        }

        // A null or empty query restores the whole cache. Otherwise only CategoryObject items are
        // tested against the query, and all other items, such as LineObject separators, are always
        // kept.
        viewModel.searchQuery.observeLiveData(this) { query ->
            val searchQuery = CryptoUtils.translateAndLowercase(query?.toString())
            val searchableCategories = arrayListOf<DomainObject>()
            if (query.isNullOrEmpty()) {
                searchableCategories.addAll(categories)
            } else {
                categories.forEach {
                    if (it is CategoryObject) {
                        // A category with a null title never matches. The title and the query pass
                        // through the same translateAndLowercase call, so they are compared in one
                        // form.
                        if (it.title?.let { title -> CryptoUtils.translateAndLowercase(title) }?.contains(searchQuery) == true) {
                            searchableCategories.add(it)
                        }
                    } else {
                        searchableCategories.add(it)
                    }
                }
            }
            // Separator lines are not shown at the edges of the list
            if (searchableCategories.firstOrNull() is LineObject)
                // Only one separator is trimmed at each end. Example: with [Line, Cars, Line,
                // Boats, Line] and a query matching only Boats, the kept list is [Line, Line,
                // Boats, Line], which becomes [Line, Boats].
                searchableCategories.removeAt(0)
            if (searchableCategories.lastOrNull() is LineObject)
                searchableCategories.removeAt(searchableCategories.size - 1)
            adapter.setItems(searchableCategories)
            adapter.notifyDataSetChanged()
        }

        // Passes the toolbar's text changes to the view model. Filtering of the cached list
        // happens in the searchQuery observer above.
        viewModel.observeSearchQuery(allTextChanges.map<CharSequence> { it })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = w_2.i(inflater, container)
        return binding!!.b as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // MainViewModel visibility is false while this screen is started and set back to true in
        // onStop, so these two calls must stay paired.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The list setup runs on every restore because a new view, and with it a new binding,
        // exists each time.
        super.onViewStateRestored(savedInstanceState)
        (binding!!.c_2 as RecyclerView).setupLinearLayout(activityContext)
        (binding!!.c_2 as RecyclerView).adapter = adapter
        // Categories load only when there is no saved state. The id passed is null when no parent
        // category was given.
        if (savedInstanceState == null) {
            val categoryObject = args.categoryObject
            viewModel.loadCategories(categoryObject?.id)
        }
        (binding!!.c_2 as RecyclerView).addScrollListener(view)
    }

    override fun getSearchDelay(): Int = 120

    override fun getFilterVisibility(): Int = View.GONE

    override fun getLogoVisibility(): Int = View.GONE

    override fun getLocationVisibility(): Int = View.GONE

    override fun getChatVisibility(): Int = View.GONE

    override fun getSearchBoxVisibility(): Int = View.VISIBLE

    override fun getMenuVisibility(): Int = View.GONE

    override fun getSearchHintRes(): Int = 8

    override fun getBackIconRes(): Int = 0

    override fun getLogoRes(): Int = 8

    override fun getMenuIconRes(): Int = 8

    override fun getBackgroundColorRes(): Int = 8

    /**
     * Only the title resource is set here. The toolbar shows the search box and hides the filter,
     * logo, location, chat and menu.
     */
    override fun getTitleRes(): Int? = R.string.title_category

    override fun isBackVisible(): Boolean = false

    override fun isSearchVisible(): Boolean = false

    /**
     * Each toolbar callback uses the searchable policy's shared implementation.
     */
    override fun getToolbarClickListener(): (View) -> Boolean = getSearchableToolbarClickListener()

    override fun getBackClickListener(): (View) -> Unit = getSearchableBackClickListener()

    override fun getSearchQueryListener(): ((String) -> Unit)? = getSearchableSearchQuery()

    override fun getSearchClickListener(): ((View) -> Unit)? = getSearchableClearClickListener()

    override fun getLocationClickListener(): (View) -> Unit = getSearchableLocationClickListener()

    override fun getToMyChatsAction(): (() -> Unit)? = getSearchableToMyChats()

    override fun getScreenName(): String? = null

    companion object {
        /** The third level under the category, for a host asking from the given source. */
        fun create(from: Int, categoryObject: CategoryObject?) = CategoryLevel3Fragment().apply {
            arguments = bundleOf("from" to from, "categoryObject" to categoryObject)
        }
    }
}
