package com.lorvotro.presentation.ui.chat.location.fragment.suggestion.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.lorvotro.presentation.common.view.BaseViewModel
import locationsearch.SearchLocationUseCase
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.adapter.AdapterItem
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * ViewModel for location suggestions.
 *
 * @property searchLocationUseCase [SearchLocationUseCase]
 */
class LocationSuggestionViewModel @Inject constructor(
    private val searchLocationUseCase: SearchLocationUseCase
) : BaseViewModel() {
    /**
     * Starts at (0.0, 0.0), and searches made before it is set send those coordinates. It is read
     * when each query reaches switchMap, so later changes affect only later searches.
     */
    var currentLocation = LatLng(0.0, 0.0)

    /**
     * The search results, which the screen lists.
     */
    val selectedLocation = MutableLiveData<ArrayList<DomainObject>>()
    val actions = MutableLiveData<AdapterItem>()

    /**
     * A LiveData for determining error messages
     */
    val errorMessage2: MutableLiveData<String> = MutableLiveData()

    val isLoading = MutableLiveData<Boolean>()

    /**
     * Observe clicks
     *
     * @param actions instance of [Observable]
     */
    fun observeClicks(actions: Observable<AdapterItem>) {
        // Uses postValue because the click source may emit off the main thread. Each click is
        // posted as it comes.
        val disposable = actions.subscribe { action ->
            this.actions.postValue(action)
        }
        addDisposable(disposable, null)
    }

    /**
     * Observe search query
     *
     * @param observable an observable with string generic type
     * @param scheduler scheduler used for debouncing the query
     */
    fun observeSearchQuery(observable: Observable<String>, scheduler: Scheduler = Schedulers.io()) {
        // A query passes only after 500 ms with no newer text, timed on the given scheduler. The
        // same text as the last query is then dropped. switchMap drops an earlier search when a
        // newer query arrives, so only results for the latest query are posted.
        val searchResults = observable.debounce(500, TimeUnit.MILLISECONDS, scheduler)
            .distinctUntilChanged()
            .switchMap { query ->
                searchLocationUseCase(
                    SearchLocationUseCase.Params(query, currentLocation.latitude, currentLocation.longitude)
                )
            }
        val disposable = searchResults.handleObservableError()
            .subscribe {
                @Suppress("UNCHECKED_CAST")
                selectedLocation.postValue(ArrayList(it as List<DomainObject>))
            }
        addDisposable(disposable, null)
    }
}
