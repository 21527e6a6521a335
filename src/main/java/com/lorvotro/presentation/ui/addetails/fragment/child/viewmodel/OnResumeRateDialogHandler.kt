/*
 * Picks what to show on resume from a pair of flags. If the first flag is set, it raises an ad
 * score dialog and a screen analytics event. Otherwise, if the second flag is set, it posts the
 * call rate dialog parameters to toastState. When both flags are false and no rate dialog Single
 * was given, it waits for ad details through RetryShowRateDialogHandler. The first two branches do
 * nothing unless ad details are already loaded.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import ads.analytics.AdScoreEvent
import analytics.events.ScreenAnalyticsEvent
import com.lorvotro.presentation.common.extension.CommonExtensions
import com.lorvotro.presentation.ui.addetails.fragment.child.events.AdCancelRateClick
import com.lorvotro.presentation.ui.addetails.fragment.child.events.AdSubmitRateClick
import com.lorvotro.presentation.ui.rate.RateDialogEventParams
import io.reactivex.Single

class OnResumeRateDialogHandler(
    private val viewModel: AdDetailsChildViewModel,
    private val rateDialogSingle: Single<Boolean>?
) : (Pair<Boolean, Boolean>) -> Unit {

    override fun invoke(pair: Pair<Boolean, Boolean>) {
        // Checked first, so a pair of (true, true) only raises the score dialog.
        if (pair.first) {
            viewModel.adDetailsState.value?.let {
                viewModel.dialogState.value =
                    AdScoreEvent(it, source = "lead", userType = viewModel.userType)
                viewModel.analytics?.dispatch(ScreenAnalyticsEvent(it, viewModel.userType))
            }
        } else if (pair.second) {
            viewModel.adDetailsState.value?.let {
                val rateDialogEventParams = RateDialogEventParams(
                    "Call",
                    AdSubmitRateClick("call"),
                    AdCancelRateClick("call")
                )
                // toastState receives (true, params), the same value
                // RetryShowRateDialogResultHandler posts.
                viewModel.toastState.value = Pair(
                    true,
                    rateDialogEventParams
                )
            }
        } else if (rateDialogSingle == null) {
            // Wait until the ad details are loaded, then check again whether to show the rate dialog
            CommonExtensions.observeWithHandler(
                viewModel.adDetailsState,
                RetryShowRateDialogHandler(
                    viewModel
                )
            )
        }
    }
}
