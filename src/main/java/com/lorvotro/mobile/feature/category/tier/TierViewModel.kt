/*
 * Loads the categories of one tier level once the static data is available. requestCategories
 * stores an (id, level) pair. categories switches to a new LiveResultAction for each pair. That
 * action subscribes to the prefetcher's state changes, and on READY or ERROR it reads the level's
 * categories from the DAO on the io scheduler and posts them mapped to Category.
 */
package com.lorvotro.mobile.feature.category.tier

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import com.lorvotro.mobile.common.extensions.switchMap
import com.lorvotro.mobile.common.livedata.LiveResultAction
import com.lorvotro.mobile.base.BaseViewModel
import com.lorvotro.mobile.database.dao.CategoryDao
import com.lorvotro.mobile.feature.category.Category
import com.lorvotro.mobile.feature.staticdata.CategoryPrefetcher
import com.lorvotro.mobile.feature.staticdata.LoadState

class TierViewModel(private val categoryDao: CategoryDao,
                    private val staticDataManager: CategoryPrefetcher) : BaseViewModel() {

    /**
     * Latest request as (category id, tier level). The query reads only the level, through second.
     */
    private val queryState = MutableLiveData<Pair<Long, Int>>()

    /**
     * At most one state subscription is kept live at a time.
     */
    private var stateSubscription: Disposable? = null

    val categories: LiveData<List<Category>> = queryState.switchMap { query ->
        LiveResultAction<List<Category>> {
            // Categories are read only once the static data has finished loading or failed.
            staticDataManager.stateChanges()
                    .subscribe {
                        if (it == LoadState.READY || it == LoadState.ERROR) {
                            query?.let {
                                // A fresh read starts for every READY or ERROR event, so repeated
                                // state events post the list again.
                                categoryDao.getCategoriesByLevel(it.second)
                                        .subscribeOn(Schedulers.io())
                                        .subscribe { categories ->
                                            postValue(categories.map { category -> Category(category.categoryID, category.categoryTitle) })
                                        }
                            }
                        }
                    }.apply {
                        // The state subscription is disposed on the next query or together with the view model.
                        stateSubscription?.dispose()
                        // Stored so the next query can dispose it before replacing it.
                        stateSubscription = this
                        addDisposable(this)
                    }
        }
    }

    fun requestCategories(categoryId: Long, tierLevel: Int) {
        // Uses setValue, so this must be called on the main thread.
        queryState.value = Pair(categoryId, tierLevel)
    }

}
