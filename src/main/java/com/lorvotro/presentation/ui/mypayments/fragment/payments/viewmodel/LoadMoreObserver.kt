/*
 * Handles load-more requests for the payments list. On LOAD it either reports FINISH once every
 * item is held, or fetches the next page, appends it to the view model's shared list and reports
 * NOT_LOAD; any other state is ignored.
 */
package com.lorvotro.presentation.ui.mypayments.fragment.payments.viewmodel

import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState
import io.reactivex.subjects.PublishSubject
import vi.MyPaymentsViewModel

class LoadMoreObserver(private val viewModel: MyPaymentsViewModel,
                       private val subject: PublishSubject<LoadMoreState>) : Function1<LoadMoreState, Unit> {
    override fun invoke(p1: LoadMoreState) {
        if (p1 == LoadMoreState.LOAD) {
            // Compares against the total from the last response, e.g. 20 held of 20 total ends
            // paging with no request.
            if (viewModel.paymentList.size >= viewModel.totalItems) {
                subject.onNext(LoadMoreState.FINISH)
            } else {
                // The subscription is registered with the view model so it is disposed along with
                // it.
                viewModel.addDisposable(viewModel.applySchedulers(viewModel.myPaymentsUseCase.invoke(false)).subscribe({ myPaymentsObject ->
                    subject.onNext(LoadMoreState.NOT_LOAD)
                    viewModel.paymentList.addAll(myPaymentsObject.paymentList)
                    viewModel.totalItems = myPaymentsObject.totalItems
                    viewModel.payments.value = viewModel.paymentList
                }, {
                    // On error only the state is reset, so a later LOAD can retry.
                    subject.onNext(LoadMoreState.NOT_LOAD)
                }))
            }
        }
    }
}
