/*
 * Loads category items for a given category id through a use case and exposes them, along with
 * clicked categories and search text, as LiveData. Each public load or observe method subscribes
 * to an Rx source and passes the subscription to the base class through addDisposable. Each
 * callback only writes the latest value into its LiveData field.
 */
package com.lorvotro.presentation.ui.category.level3.viewmodel

import androidx.lifecycle.MutableLiveData
import app.category2.CategoryLevel2Request
import app.category2.GetCategoryItemsUseCase
import app.category.CategoryLevel3Item
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

class CategoryLevel3ViewModel @Inject constructor(
        private val getCategoryLevel3UseCase: GetCategoryItemsUseCase
) : BaseViewModel() {

    val categories = MutableLiveData<List<Any>?>()
    /**
     * Holds the category of the last clicked row, not a loading flag.
     */
    val isLoading = MutableLiveData<CategoryObject>()
    val searchQuery = MutableLiveData<CharSequence?>()

    /**
     * Sent as the second field of every request; reassign it before loadCategories to change what
     * is requested.
     */
    var categoryTypeId = 104

    fun loadCategories(categoryId: Long?) {
        // A null id starts no request and leaves categories untouched.
        categoryId?.let {
            @Suppress("UNCHECKED_CAST")
            (getCategoryLevel3UseCase.execute(CategoryLevel2Request(it, categoryTypeId))
                    .handleFlowableError() as Flowable<List<Any>>)
                    .subscribe(::loadCategoriesCallback, {})
                    .let { disposable -> addDisposable(disposable, null) }
        }
    }

    fun observeClicks(actions: Observable<Any>) {
        actions.subscribe(::observeClicksCallback).let { disposable -> addDisposable(disposable, null) }
    }

    fun observeSearchQuery(observable: Observable<CharSequence>) {
        observable.subscribe(::observeSearchQueryCallback).let { disposable -> addDisposable(disposable, null) }
    }

    private fun loadCategoriesCallback(result: List<Any>?) {
        categories.value = result
    }

    /**
     * A click on a category row posts the picked category; other actions are ignored.
     */
    private fun observeClicksCallback(action: Any) {
        if (action is CategoryLevel3Item) {
            isLoading.value = action.category
        }
    }

    private fun observeSearchQueryCallback(query: CharSequence) {
        searchQuery.value = query
    }
}
