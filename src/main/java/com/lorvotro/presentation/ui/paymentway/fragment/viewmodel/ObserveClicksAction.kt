/*
 * Filters adapter actions and forwards only suggested-price selections to the view model's
 * clickAction LiveData.
 */
package com.lorvotro.presentation.ui.paymentway.fragment.viewmodel

import com.lorvotro.presentation.adapter.BaseAction
import amount.AmountAction
import com.lorvotro.presentation.adapter.ActionType

class ObserveClicksAction(
        private val viewModel: PaymentWaysViewModel
) : (BaseAction) -> Unit {

    override fun invoke(action: BaseAction) {
        when (action.type) {
            ActionType.SUGGESTED_PRICE_SELECT -> {
                (action as? AmountAction)?.also {
                    viewModel.clickAction.value = it
                }
            }
            else -> {}
        }
    }

}
