/*
 * Holds the state of the second-level category screen. It loads child categories for a stored id,
 * turns a stream of search queries into category suggestions, and sends item clicks to selection
 * LiveData. The fragment should set categoryLevel and call loadCategories with an id before
 * queries arrive, because the query observer needs both. Queries travel from observeSearchQuery
 * into the private searchQuery LiveData; its observer either fetches suggestions or, for an empty
 * query, cancels them and reloads the categories. Every subscription is registered with
 * addDisposable, and the suggestion ones are tagged "suggestions".
 */
package com.lorvotro.presentation.ui.category.level2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.event.EventProperty
import app.category2.CategoryLevel2Request
import app.category2.GetCategorySuggestionUseCaseParam
import app.category2.GetCategoryItemsUseCase
import app.category2.GetCategorySuggestionUseCase2
import app.filter.CategorySuggestionItem
import category.CategoryItem2
import com.lorvotro.domain.entity.SearchNoResultObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class CategoryLevel2ViewModel @Inject constructor(
        private val getCategoryLevel2UseCase: GetCategoryItemsUseCase,
        private val getCategorySuggestionUseCase: GetCategorySuggestionUseCase2) : BaseViewModel() {

    val categories: MutableLiveData<List<CategoryObject>> = MutableLiveData()

    /**
     * Holds the last non-null id passed to loadCategories. It stays null until one arrives, and
     * while it is null both category loading and suggestion lookups do nothing.
     */
    private var categoryId: Long? = null
    val selectedItem: MutableLiveData<AdapterItem> = MutableLiveData()
    val selectedCategory: MutableLiveData<CategoryObject> = MutableLiveData()

    /**
     * Sent with every request. At 0 the query observer skips all work, and 101 is the only level
     * at which a click on a category with children goes to selectedItem.
     */
    var categoryLevel: Int = 0
    private val searchQuery: MutableLiveData<String> = MutableLiveData()
    val suggestions: MutableLiveData<List<CategorySuggestionObject>> = MutableLiveData()

    init {
        @Suppress("UNCHECKED_CAST")
        (searchQuery as LiveData<Any>).observeUntilCleared { value ->
            val query = value as String?
            if (categoryLevel > 0) {
                // An empty or null query cancels pending suggestion lookups and refetches the
                // category list for the stored id, so deleting typed text brings the categories
                // back.
                if (query.isNullOrEmpty()) {
                    disposeByTag("suggestions")
                    loadCategories(null)
                } else {
                    categoryId?.let {
                        GetCategorySuggestionUseCaseParam(query, categoryLevel, it).let { param ->
                            @Suppress("UNCHECKED_CAST")
                            (getCategorySuggestionUseCase.observe(param) as Observable<List<CategorySuggestionObject>>).subscribe(
                                    {
                                        // An empty result publishes a fresh empty list instead of
                                        // leaving the earlier suggestions in place.
                                        if (it.isEmpty()) {
                                            arrayListOf<SearchNoResultObject>()
                                                    .add(SearchNoResultObject())
                                                    .run { suggestions.value = ArrayList() }
                                        } else {
                                            suggestions.value = it.toMutableList()
                                        }
                                    },
                                    {
                                        // a failed lookup keeps the current suggestions
                                    }
                            ).also { addDisposable(it, "suggestions") }
                        }
                    }
                }
            }
        }
    }

    fun loadCategories(categoryId: Long?) {
        // A null argument keeps the previous id, which lets the query observer reload without
        // knowing the id.
        this.categoryId = categoryId ?: this.categoryId
        this.categoryId?.let {
            // Each load adds an untagged disposable, so disposeByTag("suggestions") does not
            // cancel it.
            getCategoryLevel2UseCase.getCategories(CategoryLevel2Request(it, categoryLevel)).subscribe(
                    {
                        // An empty result leaves a previously shown list unchanged; a first empty one is
                        // shown, so the parent's "all" entry still appears.
                        @Suppress("UNCHECKED_CAST")
                        val list = it as List<CategoryObject>
                        if (list.isNotEmpty() || categories.value == null) {
                            categories.value = list.toMutableList()
                        }
                    },
                    {
                        // errors are ignored
                    }
            ).also { addDisposable(it, null) }
        }
    }

    fun observeClicks(actions: Observable<AdapterItem>) {
        actions.subscribe {
            // A category click is sent to analytics with its title before the selection is set.
            // When analytics is null, only the selection happens.
            if (it is CategoryItem2) {
                analytics?.dispatch(EventProperty(it.data.title, 18))

                // At level 101, items with children go to selectedItem as adapter items, and all
                // other category clicks publish their CategoryObject to selectedCategory.
                // Suggestion clicks also use selectedItem, and any other item type is ignored.
                if (it.data.hasChildren && categoryLevel == 101) {
                    selectedItem.value = it
                } else {
                    selectedCategory.value = it.data
                }

            } else if (it is CategorySuggestionItem) {
                selectedItem.value = it
            }

        }.also { addDisposable(it, null) }
    }

    fun observeSearchQuery(observable: Observable<String>) {
        // Each emitted string is set on the LiveData, which triggers the observer in init.
        // setValue must run on the main thread, so the source has to emit there.
        observable.subscribe { _searchQuery ->
            searchQuery.value = _searchQuery
        }.also { addDisposable(it, null) }
    }

}
