package com.lorvotro.presentation.ui.chat.location.fragment.suggestion.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.lorvotro.presentation.common.view.BaseViewModel
import usecase.SearchLocationUseCase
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
     * when each query reaches flatMap, so later changes affect only later searches.
     */
    var currentLocation = LatLng(0.0, 0.0)

    val suggestions = MutableLiveData<Event<ArrayList<LocationSuggestionModel>>>()
    val selectedLocation = MutableLiveData<Event<LocationSuggestionModel>>()

    /**
     * A LiveData for determining error messages
     */
    val errorMessage2: MutableLiveData<Event<String>> = MutableLiveData()

    val isLoading = MutableLiveData<Event<Boolean>>()

    /**
     * Observe clicks
     *
     * @param actions instance of [Observable]
     */
    fun observeClicks(actions: Observable<LocationSuggestionModel>) {
        // Uses postValue because the click source may emit off the main thread. Each click is
        // wrapped in a fresh Event.
        val disposable = actions.subscribe { suggestion ->
            selectedLocation.postValue(Event(suggestion))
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
        // same text as the last query is then dropped. flatMap keeps earlier searches running, so
        // results are posted in the order they complete.
        val searchResults = observable.debounce(500, TimeUnit.MILLISECONDS, scheduler)
            .distinctUntilChanged()
            .flatMap { query ->
                searchLocationUseCase(
                    SearchLocationUseCase.Params(query, currentLocation.latitude, currentLocation.longitude)
                )
            }
        val disposable = handleObservableError(searchResults)
            .subscribe {
                suggestions.postValue(Event(it))
            }
        addDisposable(disposable, null)
    }
}
