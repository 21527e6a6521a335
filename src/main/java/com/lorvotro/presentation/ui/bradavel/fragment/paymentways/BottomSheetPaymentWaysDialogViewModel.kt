/*
 * Loads the payment ways once on creation and keeps them in paymentWaysList, republishing that
 * same list through paymentWays after each change. A click on a way marks only the ways of its
 * type as selected. selectedPaymentInfo carries the user's final choice, which the dialog sets.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.paymentways

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.zaldefen.PaymentWayObject
import com.lorvotro.domain.entity.zaldefen.SelectedPaymentInfo
import com.lorvotro.presentation.common.view.BaseViewModel
import execution.getPaymentWays
import paymentaction.PaymentWayClickAction
import reactive.EventStream
import recycler.Action
import usecase.GetPaymentWaysUseCase

class BottomSheetPaymentWaysDialogViewModel(
    getPaymentWaysUseCase: GetPaymentWaysUseCase
) : BaseViewModel() {

    val mutablePaymentWays = MutableLiveData<List<PaymentWayObject>>()
    val paymentWays: LiveData<List<PaymentWayObject>> = mutablePaymentWays

    val mutableSelectedPaymentInfo = MutableLiveData<SelectedPaymentInfo>()
    val selectedPaymentInfo: LiveData<SelectedPaymentInfo> = mutableSelectedPaymentInfo

    val paymentWaysList = mutableListOf<PaymentWayObject>()

    init {
        getPaymentWaysUseCase.getPaymentWays()
                .subscribe({
                    paymentWaysList.clear()
                    paymentWaysList.addAll(it)
                    // The same list instance is published every time, so observers also see later
                    // in-place selection changes to it.
                    mutablePaymentWays.value = paymentWaysList
                }, {
                    // Loading errors are ignored.
                }).track()
    }

    fun observeClicks(actions: EventStream<Action>) {
        actions.subscribe { uiAction ->
            if (uiAction is PaymentWayClickAction) {
                paymentWaysList.forEach {
                    // Selection is by type: every item sharing the clicked item's type becomes
                    // selected and all others are cleared.
                    it.selected = (uiAction.paymentWaysObject.type == it.type)
                }
                mutablePaymentWays.value = paymentWaysList
            }
        }.track()
    }

}
