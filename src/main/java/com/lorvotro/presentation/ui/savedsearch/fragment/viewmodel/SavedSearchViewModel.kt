/*
 * Keeps a paged list of saved searches in LiveData and runs refresh, load-more and delete requests
 * through injected use cases. refresh replaces the list with its result. observeLoadMore reacts to
 * LOAD states by appending a page whose offset is the current list size. observeActions turns
 * delete actions into delete calls and forwards every other adapter item to actionEvents. Only
 * load-more checks the refreshing and loadingMore flags. Every subscription is handed to
 * addDisposable, and SwitchingConsumer calls its handler for every type value, so the numbers
 * passed to it do not change behaviour.
 */
package com.lorvotro.presentation.ui.savedsearch.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.savedsearch.SavedSearchObject
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import app.savedsearch.adapter.SavedSearchDeleteAction
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState
import savedsearch.usecase.ClearSavedSearchesUseCase
import savedsearch.usecase.DeleteSavedSearchUseCase
import savedsearch.usecase.FetchSavedSearchesUseCase
import usecase.invoke

@Suppress("UNCHECKED_CAST")
class SavedSearchViewModel @Inject constructor(
    private val refreshSavedSearchesUseCase: FetchSavedSearchesUseCase,
    private val loadMoreSavedSearchesUseCase: ClearSavedSearchesUseCase,
    private val deleteSavedSearchUseCase: DeleteSavedSearchUseCase
) : BaseViewModel() {

    /**
     * Starts as an empty list. Updates always assign a new ArrayList rather than mutating the
     * current one, so each change goes through setValue.
     */
    val searches = MutableLiveData<ArrayList<SavedSearchObject>>(arrayListOf())
    val refreshing = MutableLiveData<Boolean>()
    val loadingMore = MutableLiveData<Boolean>()
    val actionEvents = MutableLiveData<AdapterItem>()
    /** The id of the saved search just deleted, for the list to drop it. */
    val deletedId = MutableLiveData<String>()
    val actionEvent = actionEvents.toSingleEvent()

    fun observeLoadMore(loadMoreSubject: PublishSubject<LoadMoreState>) {
        // A request is dropped while a load-more or refresh is running. loadingMore is set before
        // subscribing, so a second LOAD arriving meanwhile is ignored. Example: with 20 searches
        // listed the offset is 20, and a page of 10 makes the list 30 long.
        val loadMoreObserver: (Int) -> Unit = { offset ->
            if (loadingMore.value != true && refreshing.value != true) {
                loadingMore.value = true
                // The result is cast unchecked to a Single of saved-search lists, which the
                // class-level UNCHECKED_CAST suppression covers.
                val single = loadMoreSavedSearchesUseCase(offset).handleSingleError() as Single<List<SavedSearchObject>>
                val disposable = single.subscribe(
                    SwitchingConsumer<List<SavedSearchObject>>({ list ->
                        searches.value = ArrayList(searches.value.orEmpty() + list)
                        // Success and failure both clear loadingMore; if either left it true,
                        // every later LOAD would be skipped.
                        loadingMore.value = false
                    }, 0),
                    SwitchingConsumer<Throwable>({ error ->
                        loadingMore.value = false
                        error.printStackTrace()
                    }, 1)
                )
                addDisposable(disposable, null)
            }
        }
        // The next page starts after the searches already listed.
        val disposable = loadMoreSubject.filter { it == LoadMoreState.LOAD }
            .subscribe { loadMoreObserver(searches.value.orEmpty().size) }
        addDisposable(disposable, null)
    }

    fun observeActions(actions: Observable<AdapterItem>) {
        // Delete actions are handled here by id and never reach actionEvents; any other item is
        // forwarded unchanged.
        val observeAction: (AdapterItem) -> Unit = { action ->
            if (action is SavedSearchDeleteAction) delete(action.data.id) else actionEvents.value = action
        }
        val disposable = actions.subscribe(SwitchingConsumer<AdapterItem>(observeAction, 2))
        addDisposable(disposable, null)
    }

    /**
     * deletedId is set only on success; a failure is printed and searches is left as it was.
     */
    fun delete(id: String) {
        val disposable = deleteSavedSearchUseCase(id).handleSingleError()
            .subscribe({ deletedId.value = id }, { it.printStackTrace() })
        addDisposable(disposable, null)
    }

    /**
     * Not guarded by the flags. The result replaces the whole list instead of appending, and
     * refreshing is cleared on success and on failure.
     */
    fun refresh() {
        refreshing.value = true
        val single = refreshSavedSearchesUseCase().handleSingleError() as Single<List<SavedSearchObject>>
        val disposable = single.subscribe(
            SwitchingConsumer<List<SavedSearchObject>>({ list ->
                searches.value = ArrayList(list)
                refreshing.value = false
            }, 5),
            SwitchingConsumer<Throwable>({ error ->
                refreshing.value = false
                error.printStackTrace()
            }, 6)
        )
        addDisposable(disposable, null)
    }
}
