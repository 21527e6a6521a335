/*
 * Shows the third category level as a list, filters it locally as the user types, and hands the
 * chosen category to the navigator. onCreate builds the view model and adapter and registers the
 * LiveData observers. onViewStateRestored attaches the adapter and asks for data only on a fresh
 * start. Loaded items are also copied into allItems, so each query rebuilds the visible list from
 * the full set rather than from the last filtered result. The ToolbarPolicyProvider overrides
 * return fixed values.
 */
package com.lorvotro.presentation.ui.category.fragment.level3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.LineObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import extensions.attach
import extensions.observe
import extensions.setup
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_category.*
import level3.CategoryLevel3Adapter
import navigation.CategoryNavigator
import text.StringUtils
import toolbar.ToolbarPolicyProvider
import viewmodel.CategoryLevel3ViewModel

class CategoryLevel3Fragment : SearchableFragment(), ToolbarPolicyProvider {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var navigator: CategoryNavigator

    private lateinit var viewModel: CategoryLevel3ViewModel
    private lateinit var adapter: CategoryLevel3Adapter

    /* Holds every loaded item. Filtering builds the shown list from it and leaves it unchanged. */
    private val allItems = mutableListOf<DomainObject>()

    private fun getCategoryArgument(): CategoryObject? {
        // Returns null when the argument is missing or is not a CategoryObject.
        return arguments?.getSerializable("object1") as? CategoryObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(CategoryLevel3ViewModel::class.java)
        // Throws if the fragment has no arguments; the same "object" int sets both the view model
        // type and the adapter.
        viewModel.type = arguments!!.getInt("object")
        adapter = CategoryLevel3Adapter(arguments!!.getInt("object")) {
            // The actions stream the adapter hands over is passed on to the view model's click
            // handling.
            viewModel.observeClicks(it.actions)
        }
        observe(viewModel.message, ::showMessage)
        observe(viewModel.categories, ::observeCategories)
        observe(viewModel.selectedCategory, ::observeFinish)
        // Search text goes into the view model and comes back through searchQuery to filter.
        observe(viewModel.searchQuery, ::filter)
        viewModel.observeSearchQuery(searchQueries())
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category, parent, false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        fragmentCategoryRecyclerView.setup(listContext())
        fragmentCategoryRecyclerView.adapter = adapter
        // On restore the fetch is skipped, and the data already held by the retained view model is
        // used.
        if (savedInstanceState == null) {
            viewModel.loadCategories(getCategoryArgument()?.id)
        }
        fragmentCategoryRecyclerView.attach(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeCategories(categories: List<DomainObject>) {
        allItems.clear()
        allItems.addAll(categories)
        adapter.setItems(categories)
    }

    private fun observeFinish(category: CategoryObject) {
        // The parent from the arguments is attached first, so the navigator receives the selected
        // category together with its parent.
        category.parentCategory = getCategoryArgument()
        navigator.navigateTo(category)
    }

    private fun filter(query: String) {
        // Titles are normalized in the same way below, so both sides of contains are compared
        // alike.
        val filterQuery = StringUtils.normalize(query)
        val list = arrayListOf<DomainObject>()
        if (query.isEmpty()) {
            list.addAll(allItems)
        } else {
            allItems.forEach {
                // Items that are not categories, such as LineObject separators, are always kept;
                // only category titles are matched.
                if (it !is CategoryObject) list.add(it)
                else if (StringUtils.normalize(it.title).contains(filterQuery)) list.add(
                    it
                )
            }
        }

        // Remove lines if found one at the end or at the beginning
        // If it's Line, remove it
        if (list.firstOrNull() is LineObject) list.removeAt(0)
        // Is it a Line? removes it!
        if (list.lastOrNull() is LineObject) list.removeAt(list.size - 1)
        // Only one separator is trimmed at each end: [Line, Line, A] becomes [Line, A].
        adapter.setItems(list)
        // A full refresh, because the item count can change with every query.
        adapter.notifyDataSetChanged()
    }

    /**
     * The toolbar settings below are constants that do not depend on the list or the query.
     */
    override fun isSearchEnabled(): Boolean {
        return false
    }

    override fun getToolbarHeight(): Int {
        return 120
    }

    override fun getToolbarIconId(): Int {
        return 0
    }

    override fun isLocationEnabled(): Boolean {
        return false
    }

    override fun getToolbarSubtitle(): String? {
        return null
    }

    override fun getToolbarGravity(): Int {
        return 0
    }

    override fun getToolbarPaddingId(): Int {
        return 8
    }

    override fun getToolbarMenuId(): Int {
        return 8
    }

    override fun getToolbarTitleId(): Int? {
        return R.string.search
    }

    override fun getToolbarLiveData(): LiveData<Int>? {
        return null
    }

    override fun getSearchIconId(): Int {
        return 8
    }

    override fun getSearchBarMargin(): Int {
        return 8
    }
}
