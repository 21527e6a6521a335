/*
 * Holds the level-1 category screen's state as LiveData and links user input to two use cases. The
 * view feeds click and query streams in through observeClicks and observeSearchQuery. Each new
 * query reaches the init observer. An empty query reloads the category list, and any other query
 * fetches suggestions for the current category. Queries have no effect until currentCategoryId is
 * set above zero. Subscriptions go to the base class disposal. Suggestion requests use the
 * "suggestions" tag, so each new query cancels the previous request.
 */
package com.lorvotro.presentation.ui.category.level1.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.category2.GetCategoryByIdUseCase
import app.category2.GetCategorySuggestionUseCase2
import app.category2.GetCategorySuggestionUseCaseParam
import com.lorvotro.domain.entity.SearchNoResultObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategoryObjectList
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
    /**
     * Starts as an empty string, which the init observer handles the same as a cleared search.
     */
    val searchQuery = MutableLiveData("")
    val noResults = MutableLiveData<MutableList<SearchNoResultObject>>()

    /**
     * Zero means no category is set, and the query observer skips all work until this is positive.
     */
    var currentCategoryId: Int = 0

    init {
        @Suppress("UNCHECKED_CAST")
        (searchQuery as LiveData<Any>).observeUntilCleared { query ->
            val it = query as String?
            if (currentCategoryId > 0) {
                // Disposing the tag first drops any in-flight suggestion request. Without it, an
                // older, slower response could overwrite the results for a newer query.
                disposeByTag("suggestions")
                if (it.isNullOrEmpty()) {
                    loadCategories(currentCategoryId)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (getCategorySuggestionLevel1UseCase
                        .observe(
                            GetCategorySuggestionUseCaseParam(
                                it,
                                currentCategoryId,
                                null
                            )
                        ) as Observable<List<CategorySuggestionObject>>)
                        .subscribe({
                            // An empty suggestion list clears searchResults and posts a single
                            // placeholder SearchNoResultObject. The non-empty path leaves
                            // noResults as it was.
                            if (it.isEmpty()) {
                                val noResultList = mutableListOf<SearchNoResultObject>().apply {
                                    add(
                                        SearchNoResultObject()
                                    )
                                }
                                searchResults.value = mutableListOf()
                                noResults.value = noResultList
                            } else {
                                loadCategories(currentCategoryId)
                                searchResults.value = it.toMutableList()
                            }
                        }, { }).addDisposable("suggestions")
                }
            }
        }
    }

    fun loadCategories(categoryId: Int) {
        getCategoryLevel1UseCase
            .getCategories(categoryId)
            .subscribe({
                // Empty category lists are ignored, so categories keeps its previous value.
                if ((it as CategoryObjectList).categories.isNotEmpty()) categories.value = it.categories.toMutableList()
            }, { })
            .addDisposable()
    }

    fun observeClicks(actions: Observable<AdapterItem>) {
        actions
            .subscribe {
                clicks.value = it
            }
            .addDisposable()
    }

    fun observeSearchQuery(observable: Observable<String>) {
        observable
            .subscribe {
                searchQuery.value = it
            }
            .addDisposable()
    }
}
