/*
 * Keeps a growing list of payments and exposes it as live data. It loads the first batch when
 * constructed and another batch each time the adapter signals LOAD. Every page is appended to
 * paymentItems, and that same list object is published after each page. Paging reports back
 * through the same subject, emitting FINISH or NOT_LOAD after a page arrives. Row clicks are cast
 * to BaseAction and posted to loading, and the fragment reads its single-event wrapper to
 * navigate.
 */
package com.lorvotro.presentation.ui.mypayments.payments.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.mypayments.MyPaymentsObject
import com.lorvotro.domain.usecases.mypayments.GetMyPaymentListUseCase
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MyPaymentsViewModel @Inject constructor(
    private val getMyPaymentListUseCase: GetMyPaymentListUseCase
) : BaseViewModel() {

    /**
     * Only incremented here, because the use case calls receive just a boolean and not this
     * number.
     */
    var pageNumber = 0

    val payments = MutableLiveData<List<DomainObject>>()

    private val loading = MutableLiveData<BaseAction>()
    val loadingState = loading.toSingleEvent()

    /**
     * Shared by the initial load and every later page, so observers of payments see this one list
     * grow in place.
     */
    private val paymentItems = ArrayList<DomainObject>()

    init {
        // true is passed for the first load, and false is passed for every later page.
        val disposable = getMyPaymentListUseCase.execute(true)
            .handleSingleError()
            .subscribe({
                paymentItems.addAll((it as MyPaymentsObject).paymentList)
                payments.value = paymentItems
            }, {})

        addDisposable(disposable, null)
    }

    fun loadMoreObserver(loadMoreObservable: PublishSubject<LoadMoreState>) {
        // pageNumber starts at 0, so the first load-more request makes it 1. Each request loads the
        // next page; an empty page or a list holding every reported item finishes paging.
        val disposable = loadMoreObservable.filter { it == LoadMoreState.LOAD }.subscribe {
            // Incremented before the request is made, so it also goes up when the request fails.
            pageNumber++
            addDisposable(getMyPaymentListUseCase.execute(false)
                .handleSingleError()
                .subscribe({
                    val page = it as MyPaymentsObject
                    paymentItems.addAll(page.paymentList)
                    payments.value = paymentItems
                    // Example: with totalItems 45 and 20 items held, a page of 20 brings the size
                    // to 40 and emits NOT_LOAD, and a following page of 5 brings it to 45 and
                    // emits FINISH. On error NOT_LOAD is emitted, which leaves paging open.
                    loadMoreObservable.onNext(
                        if (page.paymentList.isEmpty() || paymentItems.size >= page.totalItems) LoadMoreState.FINISH
                        else LoadMoreState.NOT_LOAD
                    )
                }, { loadMoreObservable.onNext(LoadMoreState.NOT_LOAD) }), null)
        }

        addDisposable(disposable, null)
    }

    /**
     * Every item emitted by actions must be a BaseAction for the cast below.
     */
    fun observeClicks(actions: Observable<Any>) {
        // Clicked items are forwarded to the fragment as single events.
        val disposable = actions.subscribe { loading.value = it as BaseAction }

        addDisposable(disposable, null)
    }
}
