package com.lorvotro.presentation.ui.addetails.fragment.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.addetails.AdDetailsRequestObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.common.extension.switchMapLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.subjects.PublishSubject
import usecases.LoadByIdUseCase
import usecases.SaveAdDetailsUseCase
import javax.inject.Inject

class AdDetailsViewModel @Inject constructor(
    val getAds: LoadByIdUseCase,
    val loadMoreAds: SaveAdDetailsUseCase
) : BaseViewModel() {

    var serpFilter: SerpFilterObject? = null
    var query: String? = null
    var page = 0
    val offset = MutableLiveData<Int>()
    var lastId: Long? = 0L
    var isLoadMoreEnabled = true
    /**
     * The list is rebuilt from getAds each time offset is set. fromPublisher subscribes only while
     * adsLiveData has an active observer.
     */
    val adsLiveData: LiveData<List<SummaryObject>> = offset.switchMapLiveData {
        @Suppress("UNCHECKED_CAST")
        LiveDataReactiveStreams.fromPublisher(getAds.t(it).handleFlowableError() as Flowable<List<SummaryObject>>)
    }

    /**
     * Sets the list source (offset carries the origin type the list is loaded for) and the filter,
     * tab and query the load-more request sends.
     */
    fun setData(filter: SerpFilterObject?, from: Int, selectedTabAttributeId: Long, queryKey: String) {
        serpFilter = filter
        lastId = selectedTabAttributeId
        query = queryKey
        offset.value = from
    }

    /**
     * A true triggers one save. Both success and error push false back onto the same subject, and
     * this subscriber ignores false, so the save is not repeated. offset must already hold a
     * value, or the !! throws.
     */
    fun observeLoadMore(loadMoreObservable: PublishSubject<Boolean>) {
        addDisposable(loadMoreObservable.subscribe(CallbackConsumer({
            if (it) {
                addDisposable(loadMoreAds.execute(
                    AdDetailsRequestObject(offset.value!!, serpFilter, lastId, query)
                ).handleCompletableError().subscribe(Action {
                    loadMoreObservable.onNext(false)
                }, CallbackConsumer({
                    loadMoreObservable.onNext(false)
                }, 0)), null)
            }
        }, 1)), null)
    }
}
