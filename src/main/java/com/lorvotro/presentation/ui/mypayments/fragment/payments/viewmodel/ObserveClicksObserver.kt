/*
 * Forwards clicked list actions to the view model: only MY_PAYMENT_DETAIL actions are posted to
 * detailClick, and every other action type is dropped.
 */
package com.lorvotro.presentation.ui.mypayments.fragment.payments.viewmodel

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.BaseAction
import vi.MyPaymentsViewModel

class ObserveClicksObserver(private val viewModel: MyPaymentsViewModel) : Function1<BaseAction, Unit> {
    override fun invoke(p1: BaseAction) {
        when (p1.type) {
            ActionType.MY_PAYMENT_DETAIL -> {
                viewModel.detailClick.value = p1
            }
            else -> {}
        }
    }
}
