package com.lorvotro.presentation.ui.addetails.fragment.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.lorvotro.data.repository.ResponseData
import com.lorvotro.domain.entity.addetails.AdDetailsRequestObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.common.extension.switchMapLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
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
    /** The list's last page is loaded: the pager asks for no more. */
    var isLastPage = false
    /**
     * The list is rebuilt from getAds each time offset is set. fromPublisher subscribes only while
     * adsLiveData has an active observer.
     */
    val adsLiveData: LiveData<List<SummaryObject>> = offset.switchMapLiveData {
        LiveDataReactiveStreams.fromPublisher(getAds.t(it).map { ads ->
            // A row with nextPage -1 ends the last page: it is no page, and the pager asks no more.
            isLastPage = (ads as List<*>).any { ad -> (ad as? ResponseData.Listing)?.nextPage == -1 }
            ads.filterIsInstance<SummaryObject>()
        }.onError())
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
            if (it && !isLastPage) {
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
