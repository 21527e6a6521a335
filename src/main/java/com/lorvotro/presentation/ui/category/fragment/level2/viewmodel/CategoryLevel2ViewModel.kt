/*
 * Keeps the state of a second-level category screen: it loads the children of a parent category
 * and answers search queries with suggestions, posting results to LiveData fields. Queries pushed
 * through observeSearchQuery land in searchQuery, which init watches: an empty query reloads the
 * categories for the stored parentId, and any other query fetches suggestions for it.
 * observeClicks turns list clicks into either a navigation action or a selected category. Search
 * does nothing until type is above 0 and parentId has been set, usually by loadCategories.
 */
package com.lorvotro.presentation.ui.category.fragment.level2.viewmodel

import action.CategoryMessageAction
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.SearchNoResultObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.presentation.common.view.BaseViewModel
import level2.CategoryClickAction
import level2.category
import io.reactivex.Observable as o_2
import com.lorvotro.presentation.adapter.BaseAction
import usecase.CategoryLevel2Params
import usecase.CategorySuggestionParams
import usecase.GetCategoryLevel2UseCase
import usecase.GetCategorySuggestionUseCase

class CategoryLevel2ViewModel constructor(
    private val getCategoryLevel2UseCase: GetCategoryLevel2UseCase,
    private val getCategorySuggestionUseCase: GetCategorySuggestionUseCase
) : BaseViewModel() {

    /**
     * Remembered so that loadCategories(null), called when the search is cleared, reloads the last
     * parent.
     */
    var parentId: Long? = null
    /**
     * Sent to both use cases, and gates search handling in init while it stays 0.
     */
    var type = 0

    val categories = MutableLiveData<List<CategoryObject>>()
    val navigationAction = MutableLiveData<BaseAction>()
    val selectedCategory = MutableLiveData<CategoryObject>()
    val searchQuery = MutableLiveData<String>()
    val suggestions = MutableLiveData<List<CategorySuggestionObject>>()

    init {
        observeData(searchQuery) { query ->
            if (type > 0) {
                if (query.isNullOrEmpty()) {
                    // Null keeps the stored parentId, so after loadCategories(5) clearing the
                    // search reloads the children of 5.
                    loadCategories(null)
                } else {
                    // Non-empty queries are dropped until some parentId is known.
                    parentId?.let {
                        getCategorySuggestionUseCase.execute(CategorySuggestionParams(query, type, it))
                            .subscribe {
                                if (it.isEmpty()) {
                                    // A no-result placeholder is built, but an empty list is what gets posted
                                    ArrayList<SearchNoResultObject>().add(SearchNoResultObject())
                                    // Posting an empty list clears suggestions left over from an
                                    // earlier query.
                                    suggestions.value = ArrayList()
                                } else {
                                    suggestions.value = it.toList()
                                }
                            }
                            .track()
                    }
                }
            }
        }
    }

    /**
     * When user clicks on an item, various things can happen
     * It will be handled here.
     */
    fun observeClicks(actions: o_2<BaseAction>) {
        actions
            .subscribe {
                when (it) {
                    is CategoryClickAction -> {
                        // A category with children goes to navigation only when type is 101;
                        // otherwise it is posted as selected, like a leaf.
                        if (it.category.hasChildren) {
                            if (type == 101) {
                                navigationAction.value = it
                            } else {
                                selectedCategory.value = it.category
                            }
                        } else {
                            selectedCategory.value = it.category
                        }
                    }
                    is CategoryMessageAction -> {
                        navigationAction.value = it
                    }
                }
            }
            .track()
    }

    fun loadCategories(categoryId: Long?) {
        // A null argument keeps the previous id instead of clearing it.
        parentId = categoryId ?: parentId
        parentId?.let {
            // Errors go to an empty handler, so categories keeps its last value on failure.
            getCategoryLevel2UseCase
                .execute(CategoryLevel2Params(parentId = it, type = type))
                .subscribe(
                    {
                        categories.value = it
                            .categories
                            .toList()
                    },
                    {
                        // Do nothing
                    }
                )
                .track()
        }
    }

    fun observeSearchQuery(queries: o_2<String>) {
        // Each query is written with LiveData.setValue, which must run on the main thread.
        queries.subscribe { searchQuery.value = it }.track()
    }
}
