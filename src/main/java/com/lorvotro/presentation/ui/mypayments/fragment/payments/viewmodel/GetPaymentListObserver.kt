/*
 * Appends a loaded page to the view model's shared payment list, stores the reported total and
 * republishes the accumulated list to observers.
 */
package com.lorvotro.presentation.ui.mypayments.fragment.payments.viewmodel

import com.lorvotro.domain.entity.mypayments.MyPaymentsObject
import vi.MyPaymentsViewModel

class GetPaymentListObserver(private val viewModel: MyPaymentsViewModel) : Function1<MyPaymentsObject, Unit> {
    override fun invoke(p1: MyPaymentsObject) {
        viewModel.paymentList.addAll(p1.paymentList)
        viewModel.totalItems = p1.totalItems
        viewModel.payments.value = viewModel.paymentList
    }
}
