/*
 * Shows the second-level category list for the CategoryObject passed in the arguments, and shows
 * search suggestions through a CategoryMessageAdapter. onCreate builds the view model from the
 * injected factory and creates both adapters. It then wires their click streams and the toolbar
 * search query into the view model, and observes its LiveData to refresh the list or call the
 * navigator. onViewStateRestored attaches the list adapter to the RecyclerView and loads
 * categories only on a fresh start. The ToolbarPolicyProvider overrides set the toolbar for this
 * screen: search is visible and enabled but starts collapsed, with no title and no chat badge.
 */
package com.lorvotro.presentation.ui.category.fragment.level2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import categorylist.CategoryAdapter
import categorylist.CategoryClickAction
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.ui.category.fragment.level2.viewmodel.CategoryLevel2ViewModel
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import navigation.CategoryNavigator
import suggestion.CategoryMessageAction
import suggestion.CategoryMessageAdapter
import toolbar.ToolbarPolicyProvider
import util.observe
import util.onUpdatePadding
import util.setupRecyclerView

class CategoryLevel2Fragment : SearchableFragment(), ToolbarPolicyProvider {

    companion object {
        /**
         * Index where the parent category is inserted, at the top of the list.
         */
        const val defaultPosition = 0
    }

    lateinit var navigator: CategoryNavigator

    /**
     * Must be assigned before onCreate runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelFactory
    lateinit var viewModel: CategoryLevel2ViewModel
    lateinit var adapter: CategoryAdapter

    override fun getToolbarMenuId(): Int? = R.string.search

    override fun isSearchExpanded(): Boolean = false

    override fun getLogoVisibility(): Int = 8

    override fun getSearchVisibility(): Int = 0

    override fun isSearchEnabled(): Boolean = true

    override fun getSearchDelay(): Int = 120

    override fun getLocationVisibility(): Int = View.GONE

    override fun getBackButtonVisibility(): Int = 0

    override fun getToolbarTitle(): String? = null

    override fun getChatBadgeCount(): LiveData<Int>? = null

    override fun getChatVisibility(): Int = 8

    override fun getLoginVisibility(): Int = View.GONE

    /**
     * Returns null when there are no arguments, when the key is missing or when the stored value
     * is not a CategoryObject.
     */
    fun getCategoryArgument() = arguments?.getSerializable("object1") as? CategoryObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this, factory
        )[CategoryLevel2ViewModel::class.java]
        // Both the adapter and viewModel.type read the int stored under "object", and the !!
        // throws if the fragment has no arguments.
        adapter = CategoryAdapter(
            requireContext(), arguments!!.getInt("object")
        ) {
            viewModel.observeClicks(it.observable)
        }
        viewModel.type = arguments!!.getInt("object")
        observe(viewModel.messageLiveData) {
            showMessage(it)
        }
        // The argument category is copied and inserted at index 0, so the list starts with the
        // category itself followed by the loaded categories. The insertion is skipped when the
        // adapter type is 101 or when the argument has no title.
        observe(viewModel.categories) {
            val category = getCategoryArgument()
            val categories = it.toMutableList()
            // Only id, title and hasChildren are copied into the parent entry.
            val parent = if (category != null && category.title != null) {
                CategoryObject(
                    id = category.id, title = category.title!!, hasChildren = category.hasChildren
                )
            } else {
                null
            }

            if (category != null && adapter.type != 101 && parent != null)
                categories.add(defaultPosition, parent)
            adapter.updateItems(categories)
        }
        observe(viewModel.suggestions) {
            addCategorySuggestionItems(it)
        }
        observe(viewModel.navigationAction) {
            when (it.type) {
                // The casts assume that a CATEGORY_LEVEL_2 action is a CategoryClickAction and
                // that a CATEGORY_SUGGESTION action is a CategoryMessageAction; any other class
                // throws ClassCastException.
                ActionType.CATEGORY_LEVEL_2 -> navigator.openCategory((it as CategoryClickAction).category)
                ActionType.CATEGORY_SUGGESTION -> {
                    val action = it as CategoryMessageAction
                    // A suggestion whose category has children calls actionDone and opens the
                    // suggestion, a leaf category is selected directly, and a suggestion with no
                    // category does nothing.
                    if (action.suggestion.category?.hasChildren == true) {
                        actionDone()
                        navigator.openSuggestion(action.suggestion)
                    } else {
                        action.suggestion.category?.let { category ->
                            navigator.selectCategory(category)
                        }
                    }
                }
                else -> {
                }
            }
        }
        // The argument category is set as parentCategory on the selected object before the object
        // is handed to the navigator.
        observe(viewModel.selectedCategory) {
            navigator.selectCategory(it.also { categoryObject ->
                categoryObject.parentCategory = getCategoryArgument()
            })
        }

        // Suggestion clicks feed the same observeClicks stream as list clicks, so both reach
        // navigationAction.
        suggestionAdapter = CategoryMessageAdapter(requireContext()) {
            viewModel.observeClicks(it.observable)
        }
        // Search text typed in the toolbar is forwarded to the view model.
        viewModel.observeSearchQuery(searchQueryObservable())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_category, container, false)

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The view exists by this point, so requireView is safe to call when the RecyclerView is
        // set up and given the adapter.
        requireView().findViewById<RecyclerView>(R.id.fragmentCategoryRecyclerView).apply {
            setupRecyclerView(requireContext())
            adapter = this@CategoryLevel2Fragment.adapter
        }
        // Categories load only when there is no saved state, so a restored fragment does not
        // request them again; a missing argument passes a null id.
        if (savedInstanceState == null)
            viewModel.loadCategories(getCategoryArgument()?.id)
        requireView().findViewById<RecyclerView>(R.id.fragmentCategoryRecyclerView).onUpdatePadding(view)
    }
}
