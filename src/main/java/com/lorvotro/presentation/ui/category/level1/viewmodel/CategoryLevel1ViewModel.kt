package com.lorvotro.presentation.ui.category.level1.viewmodel

import androidx.lifecycle.MutableLiveData
import app.category2.GetCategoryByIdUseCase
import app.category2.GetCategorySuggestionUseCase2
import app.category2.CategorySuggestionParam
import com.lorvotro.domain.entity.SearchNoResultObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class CategoryLevel1ViewModel @Inject constructor(
    val getCategoryLevel1UseCase: GetCategoryByIdUseCase,
    val getCategorySuggestionLevel1UseCase: GetCategorySuggestionUseCase2
) : BaseViewModel() {

    val categories = MutableLiveData<MutableList<CategoryObject>>()
    val searchResults = MutableLiveData<MutableList<CategorySuggestionObject>>()
    val clicks = MutableLiveData<AdapterItem>()
    val searchQuery = MutableLiveData("")
    val noResults = MutableLiveData<MutableList<SearchNoResultObject>>()

    var currentCategoryId: Int = 0

    init {
        observeUntilCleared(searchQuery) {
            // Nothing runs while currentCategoryId is 0 or negative. Setting the id later does not
            // re-run the last query.
            if (currentCategoryId > 0) {
                // An empty or null query goes back to the full category list instead of searching.
                if (it.isNullOrEmpty()) {
                    loadCategories(currentCategoryId)
                } else {
                    getCategorySuggestionLevel1UseCase
                        .getSuggestions(
                            CategorySuggestionParam(
                                it,
                                currentCategoryId,
                                null
                            )
                        )
                        .subscribe {
                            // With no suggestions, searchResults is cleared and noResults gets a
                            // single placeholder item.
                            if (it.isEmpty()) {
                                val noResultList = mutableListOf<SearchNoResultObject>().apply {
                                    add(
                                        SearchNoResultObject()
                                    )
                                }
                                searchResults.value = mutableListOf()
                                noResults.value = noResultList
                            } else {
                                // When there are hits, the category list is reloaded along with
                                // the suggestions.
                                loadCategories(currentCategoryId)
                                searchResults.value = it.toMutableList()
                            }
                        }.addTo()
                }
            }
        }
    }

    fun loadCategories(categoryId: Int) {
        getCategoryLevel1UseCase
            .getCategories(categoryId)
            .subscribe {
                // An empty response keeps the previous list instead of clearing it.
                if (it.categories.isNotEmpty()) categories.value = it.categories.toMutableList()
            }
            .addTo()
    }

    /**
     * Each call adds another subscription, so calling it twice forwards every click twice.
     */
    fun observeClicks(actions: Observable<AdapterItem>) {
        actions
            .subscribe {
                clicks.value = it
            }
            .addTo()
    }

    fun observeSearchQuery(observable: Observable<String>) {
        observable
            .subscribe {
                // setValue requires the main thread, so the observable must emit there.
                searchQuery.value = it
            }
            .addTo()
    }
}
