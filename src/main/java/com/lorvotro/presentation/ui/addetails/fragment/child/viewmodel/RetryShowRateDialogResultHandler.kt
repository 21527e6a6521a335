/*
 * Acts on the rate dialog decision. On true, with ad details loaded, it posts (true, call rate
 * params) to toastState, the same value OnResumeRateDialogHandler posts for its second flag.
 * False, or missing details, does nothing.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.presentation.ui.addetails.fragment.child.events.AdCancelRateClick
import com.lorvotro.presentation.ui.addetails.fragment.child.events.AdSubmitRateClick
import com.lorvotro.presentation.ui.rate.RateDialogEventParams

class RetryShowRateDialogResultHandler(private val viewModel: AdDetailsChildViewModel) :
    (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            viewModel.adDetailsState.value?.let {
                // The labels and click events are fixed to the call flow.
                val rateDialogEventParams = RateDialogEventParams(
                    "Call",
                    AdSubmitRateClick("call"),
                    AdCancelRateClick("call")
                )
                viewModel.toastState.value = Pair(
                    true,
                    rateDialogEventParams
                )
            }
        }
    }
}
