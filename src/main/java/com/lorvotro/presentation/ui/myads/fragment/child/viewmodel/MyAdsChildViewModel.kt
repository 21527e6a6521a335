/*
 * View model for one list of the user's ads. refresh loads the first page for `type` and replaces
 * the list and the total count. Load-more requests append further pages to that same list, and
 * fetching stops once the list size reaches the total. Ad clicks are routed to analytics
 * dispatches and to a one-shot click stream. `type` must be set before either load path runs.
 * While the user count is positive, the favorite use case is subscribed once per positive
 * emission.
 */
package com.lorvotro.presentation.ui.myads.fragment.child.viewmodel

import myad.adapter.AdDeleteEvent
import myad.adapter.MyAdAction
import adapter.MyAdStatisticsAction
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.lorvotro.core.common.general.extension.invokeIf
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.MyAdObject
import com.lorvotro.domain.entity.MyAdsObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.mapLiveData
import com.lorvotro.presentation.common.extension.observeWithHandler
import com.lorvotro.presentation.common.extension.refreshValue
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState
import analytics.event.IndexedEventProvider
import analytics.event.SimpleEventProvider
import app.favorite.usecase.ObserveFavoriteUseCase
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import reactive.asFlowable
import usecases2.GetByCodeUseCase
import usecases2.GetByQueryUseCase
import app.usecase6.CountUseCase

class MyAdsChildViewModel @Inject constructor(private val refreshMyAds: GetByCodeUseCase,
                                              private val loadMoreMyAds: GetByQueryUseCase,
                                              private val syncFavoriteAdUseCase: ObserveFavoriteUseCase,
                                              userCountUseCase: CountUseCase) : BaseViewModel() {

    /**
     * Set to true when refresh starts and back to false on both success and error; load-more never
     * touches it.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Load-more appends to this list in place, so it calls refreshValue to make observers see the
     * change.
     */
    val ads = MutableLiveData<MutableList<MyAdObject>>()
    private val clickEvents = MutableLiveData<AdapterItem>()
    val clickEventsLiveData = clickEvents.toSingleEvent()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the
     * fragment must set it before refresh or any LOAD.
     */
    lateinit var type: String

    /**
     * Starts at 0, so a LOAD before the first refresh finishes at once, because the size 0 is
     * already >= 0.
     */
    private var totalCount: Int = 0

    init {
        LiveDataReactiveStreams.fromPublisher(userCountUseCase.asFlowable())
                .mapLiveData { it > 0 }
                .observeWithHandler {
                    // A null or false count result does nothing; `t(false)` results and errors are
                    // ignored, and only its disposable is kept.
                    if (it == true)
                        addDisposable(syncFavoriteAdUseCase.t(false)
                                .subscribe({}, {}), null)
                }
    }

    /**
     * Reacts only to LOAD and replies on the same subject. For example, with 20 ads loaded and
     * totalCount 45 it fetches another page; with 45 of 45 it emits FINISH.
     */
    fun observeLoadMore(loadMoreObservable: PublishSubject<LoadMoreState>) {
        val disposable = loadMoreObservable
                .subscribe({
                    if (it == LoadMoreState.LOAD) {
                        // A null list counts as size 0 through orZero.
                        if ((ads.value?.size.orZero()) >= totalCount)
                            loadMoreObservable.onNext(LoadMoreState.FINISH)
                        else {
                            val single = loadMoreMyAds.execute(type)
                                    .handleSingleError().map { it as MyAdsObject }
                            this.addDisposable(single.subscribe({ results ->
                                if (results.ads.isEmpty())
                                    loadMoreObservable.onNext(LoadMoreState.FINISH)
                                else {
                                    sendExpandedAdEvents(results)
                                    this.ads.value?.addAll(results.ads)
                                    this.ads.refreshValue()
                                    // The total is taken from each page, so a changed server count
                                    // moves the stop point.
                                    totalCount = results.totalCount
                                    loadMoreObservable.onNext(LoadMoreState.NOT_LOAD)
                                }
                            }, {
                                // Errors reset to NOT_LOAD rather than FINISH, so a later LOAD can
                                // retry.
                                loadMoreObservable.onNext(LoadMoreState.NOT_LOAD)
                            }), null)
                        }
                    }
                })
        this.addDisposable(disposable, null)
    }

    /**
     * Delete and secure activation are forwarded without analytics. Statistics clicks dispatch
     * analytics only and emit no click event. Other types are ignored, and stream errors are
     * swallowed.
     */
    fun observeClicks(actions: Observable<AdapterItem>) {
        val disposable = actions.subscribe({
            when (it.type) {
                ActionType.MY_AD_DELETE,
                ActionType.MY_AD_SECURE_ACTIVATION -> {
                    clickEvents.value = it
                }
                ActionType.MY_AD_STATISTICS -> {
                    val item = it as MyAdStatisticsAction
                    analytics?.dispatch(IndexedEventProvider(5))
                }
                ActionType.MY_AD_EDIT -> {
                    // Drafts get their own event; other ads fall back to the indexed one
                    analytics?.dispatch((it is AdDeleteEvent).invokeIf { SimpleEventProvider() }
                            ?: IndexedEventProvider(2))
                    clickEvents.value = it
                }
                ActionType.MY_AD_BUMP -> {
                    analytics?.dispatch(IndexedEventProvider(0))
                    clickEvents.value = it
                }
                ActionType.MY_AD -> {
                    val item = it as MyAdAction
                    analytics?.dispatch(IndexedEventProvider(4))
                    clickEvents.value = item
                }
                else -> {
                }
            }
        }, {
        })
        this.addDisposable(disposable, null)
    }

    /**
     * Replaces the list with a fresh mutable copy so that later load-more appends do not touch the
     * response's own list.
     */
    fun refresh() {
        isLoading.value = true
        val single = refreshMyAds.execute(type)
                .handleSingleError().map { it as MyAdsObject }
        addDisposable(single.subscribe({
            sendExpandedAdEvents(it)
            ads.value = it.ads.toMutableList()
            totalCount = it.totalCount
            isLoading.value = false
        }, {
            isLoading.value = false
        }), null)
    }

    // One view event per ad whose statistics are expanded
    private fun sendExpandedAdEvents(it: MyAdsObject) {
        // Ads with null statistics count as not expanded; with three ads of which two are
        // expanded, two events are dispatched.
        val count = it.ads.filter { ad -> ad.statistics?.isExpanded.orFalse() }.count()
        (0 until count).forEach { _ -> analytics?.dispatch(IndexedEventProvider(6)) }
    }
}
