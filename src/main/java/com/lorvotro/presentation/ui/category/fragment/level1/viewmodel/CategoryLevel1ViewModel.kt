/*
 * Holds the state for a first-level category screen as LiveData: the category list, search
 * suggestions, the last clicked action and the items shown when a search finds nothing. Callers
 * set categoryId, then feed clicks and query text in through observeClicks and observeSearchQuery.
 * The init block reacts to each query change by either reloading the categories or asking the
 * suggestion use case. Every Rx subscription is handed to track from BaseViewModel.
 */
package com.lorvotro.presentation.ui.category.fragment.level1.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.SearchNoResultObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import usecase.CategorySuggestionParams
import usecase.GetCategoryLevel1UseCase
import usecase.GetCategorySuggestionLevel1UseCase

class CategoryLevel1ViewModel constructor(
    private val getCategoryLevel1UseCase: GetCategoryLevel1UseCase,
    private val getCategorySuggestionLevel1UseCase: GetCategorySuggestionLevel1UseCase
) : BaseViewModel() {

    /**
     * Must be set above zero before queries arrive; while it is zero or negative, query changes
     * load nothing.
     */
    var categoryId = 0
    val categoriesLiveData = MutableLiveData<List<CategoryObject>>()
    val suggestionsLiveData = MutableLiveData<List<CategorySuggestionObject>>()
    val actionLiveData = MutableLiveData<BaseAction>()
    var searchQuery = MutableLiveData("")
    var itemsLiveData = MutableLiveData<List<DomainObject>>()

    init {
        // An empty query shows the full category list, any other query loads suggestions
        searchQuery.observeChanges {
            if (categoryId > 0)
                if (it.isNullOrEmpty())
                    loadCategories(categoryId)
                else {
                    getCategorySuggestionLevel1UseCase(
                        CategorySuggestionParams(
                            it,
                            categoryId
                        )
                    ).subscribe { list ->
                        if (list.isEmpty()) {
                            // An empty result clears the suggestions and puts a single
                            // SearchNoResultObject into itemsLiveData, while categoriesLiveData
                            // keeps its last value.
                            suggestionsLiveData.value = ArrayList()
                            itemsLiveData.value = ArrayList<DomainObject>().apply {
                                add(SearchNoResultObject())
                            }
                        } else {
                            // When there are matches, the category list is reloaded alongside the
                            // new suggestions.
                            loadCategories(categoryId)
                            suggestionsLiveData.value = list.toMutableList()
                        }
                    }.track()
                }
        }
    }

    fun loadCategories(id: Int) {
        // Each call starts a new subscription and copies the result into a mutable list before
        // posting it.
        this.getCategoryLevel1UseCase(id).subscribe { result ->
            categoriesLiveData.value = result.categories.toMutableList()
        }.track()
    }

    fun observeClicks(action: Observable<BaseAction>) {
        action.subscribe {
            actionLiveData.value = it
        }.track()
    }

    fun observeSearchQuery(observable: Observable<String>) {
        observable.subscribe {
            searchQuery.value = it
        }.track()
    }
}
