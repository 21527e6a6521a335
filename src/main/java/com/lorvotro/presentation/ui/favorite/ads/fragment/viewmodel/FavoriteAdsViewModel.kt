package com.lorvotro.presentation.ui.favorite.ads.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import app.favorite.usecase.ObserveFavoriteUseCase

class FavoriteAdsViewModel @Inject constructor(
    private val syncFavoriteAdUseCase: ObserveFavoriteUseCase
) : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    /** The ad the user picked from the list, delivered once. */
    private val favoriteAdsData = MutableLiveData<Any>()
    val favoriteAdsState = favoriteAdsData.toSingleEvent()

    /** The loaded favourite ads; the screen lists them and builds the pager's summaries from them. */
    val events = MutableLiveData<Any>()

    /**
     * Loading is set before subscribing, and both callbacks clear it, so a failed stream never
     * leaves loading stuck at true.
     */
    fun loadFavoriteAds() {
        loading.value = true
        addDisposable(
            syncFavoriteAdUseCase.t(true)
                .handleFlowableError()
                .subscribe({
                    loading.value = false
                    events.value = it
                }, {
                    loading.value = false
                })
        )
    }

    fun observeActions(actions: Observable<Any>) {
        // Each action is relayed unchanged as a single event, and the subscription is kept with the
        // view model's other disposables.
        addDisposable(actions.subscribe { favoriteAdsData.value = it })
    }
}
