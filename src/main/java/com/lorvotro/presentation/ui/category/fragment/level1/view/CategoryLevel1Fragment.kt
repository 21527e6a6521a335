/*
 * Shows a searchable list of categories for the id passed to newInstance and turns taps on its
 * rows into navigation. onCreate builds the view model and adapter, connects the view model's live
 * data to the adapter, the message display and the suggestion rows, and hands click and
 * search-query streams to the view model. The view model reports taps back as actions, which
 * observeActions sends to the navigator by type. onViewStateRestored binds the adapter to the list
 * and starts the first load.
 */
package com.lorvotro.presentation.ui.category.fragment.level1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import categoryadapter.AllCategoryAction
import categoryadapter.CategoryAdapter
import categoryadapter.CategoryLevel1Action
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.ui.category.fragment.level1.viewmodel.CategoryLevel1ViewModel
import extensions.attachEmptyPage
import extensions.observe
import extensions.setupRecyclerView
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_category.*
import navigation.CategoryNavigator
import resources.R
import suggestion.CategoryMessageAction
import suggestion.CategoryMessageProvider
import toolbar.ToolbarPolicyProvider
import utils.isTrue

class CategoryLevel1Fragment : SearchableFragment(),
    ToolbarPolicyProvider {

    companion object {

        /**
         * The id is stored under the "object" key that objectId reads, so the fragment must be
         * created through this method.
         */
        fun newInstance(objectId: Int) = CategoryLevel1Fragment().apply {
            arguments = Bundle().apply {
                putInt("object", objectId)
            }
        }
    }

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var navigator: CategoryNavigator

    lateinit var viewModel: CategoryLevel1ViewModel

    lateinit var adapter: CategoryAdapter

    /**
     * Read from arguments on every access; the !! throws if the fragment was built without
     * arguments.
     */
    val objectId: Int
        get() = arguments!!.getInt("object")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, factory).get(
            CategoryLevel1ViewModel::class.java
        )

        // Each holder's click stream goes to the view model, so taps return as actions through
        // actionLiveData instead of being handled here.
        adapter = CategoryAdapter(safeContext(), objectId) { holder ->
            viewModel.observeClicks(holder.clickObservable())
        }
        viewModel.categoryId = objectId

        observe(viewModel.actionLiveData, ::observeActions)
        observe(viewModel.messageLiveData, ::showMessage)
        // Both categoriesLiveData and itemsLiveData feed the same addItems call on the adapter.
        observe(viewModel.categoriesLiveData, adapter::addItems)
        observe(viewModel.suggestionsLiveData, ::addCategorySuggestionItems)

        observe(viewModel.itemsLiveData, adapter::addItems)

        // Suggestion rows route their clicks through the view model in the same way as list rows.
        messageProvider = CategoryMessageProvider(safeContext()) { holder ->
            viewModel.observeClicks(holder.clickObservable())
        }

        viewModel.observeSearchQuery(searchQueryObservable())
    }

    private fun observeActions(action: BaseAction) {
        when (action.type) {
            ActionType.ALL_CATEGORY -> {

                // The chosen category is rebuilt as a CategoryObject with its third argument set
                // to false.
                val category = (action as AllCategoryAction).category
                navigator.selectCategory(
                    CategoryObject(
                        category.id,
                        category.title,
                        false
                    )
                )
            }
            ActionType.CATEGORY_LEVEL_1 -> {
                // When objectId is 105, a tapped category is selected directly; any other id opens
                // its subcategories.
                if (objectId == 105)
                    navigator.selectCategory((action as CategoryLevel1Action).category)
                else
                    navigator.openSubCategories((action as CategoryLevel1Action).category)
            }
            ActionType.CATEGORY_SUGGESTION -> {
                action as CategoryMessageAction

                // isTrue on a nullable value sends a null category or null hasChildren to the else
                // branch, where a null category leads to no navigation.
                if (action.data.category?.hasChildren.isTrue()) {
                    hideKeyboard()
                    navigator.openSuggestion(action.data)
                } else {
                    action.data.category?.let {
                        navigator.selectCategory(it)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        fragmentCategoryRecyclerView.setupRecyclerView(safeContext())
        fragmentCategoryRecyclerView.adapter = adapter

        // Categories load only when there is no saved state; on recreation the view model from
        // ViewModelProvider keeps its data.
        if (savedInstanceState == null)
            viewModel.loadCategories(objectId)

        // The empty page is attached to the fragment's root view after the adapter is set.
        fragmentCategoryRecyclerView.attachEmptyPage(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
