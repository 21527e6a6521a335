package com.lorvotro.presentation.ui.myads.fragment.info.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import usecases2.GetByQueryUseCase

class MyAdsInfoViewModel @Inject constructor(
	val loadMoreMyAds:GetByQueryUseCase
):BaseViewModel() {
	var canLoadMore:Boolean = true
	/**
	 * Counts pages loaded so far; each request asks for pageIndex + 1, so the first asks for page
	 * 1.
	 */
	var pageIndex:Int = 0
	var pageCount:Int = 0
	val resultLiveData:MutableLiveData<Any> = MutableLiveData<Any>()

	fun subscribeLoadMore(loadMoreObservable:PublishSubject<Any>) {
		// Loads the next page each time the list asks for more items; the NOT_LOAD sent back below
		// asks for none
		val loadMoreObserver:(Any) -> Unit = {
			if (it != LoadMoreState.NOT_LOAD && canLoadMore) {
				// pageIndex advances only after a page arrives.
				val onLoaded:(Any) -> Unit = { result ->
					pageIndex++
					resultLiveData.setValue(result)
					// The list may ask again once its last item is bound after this page.
					loadMoreObservable.onNext(LoadMoreState.NOT_LOAD)
				}
				// A single failure stops all later loads; nothing here resets canLoadMore.
				val onFailed:(Throwable) -> Unit = { canLoadMore = false }
				addDisposable(loadMoreMyAds.execute((pageIndex + 1).toString())
						.subscribe(MyAdsInfoViewModelCallback(onLoaded, 0), MyAdsInfoViewModelCallback(onFailed, 1)),
						null)
			}
		}
		addDisposable(loadMoreObservable.subscribe(MyAdsInfoViewModelCallback(loadMoreObserver, 2)), "LOAD_MORE")
	}
}
