/*
 * Acts only when show is true and the first flag of toastEvent is set, and then resets toastState,
 * reports analytics and marks the dialog as shown for the loaded ad.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import app.analytics.ProviderAttribute
import com.lorvotro.core.common.general.extension.orFalse

/**
 * Marks the rate dialog of the current ad as shown once it is opened.
 */
internal class RateDialogShowStateObserver(
    private val fragment: AdDetailsChildFragment,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        with(fragment) {
            if (show) {
                val openRateDialog = viewModel.toastEvent.value?.first.orFalse()
                if (openRateDialog) {
                    viewModel.toastState.value = false to null
                    // analytics is nullable, so without it the event is skipped.
                    viewModel.analytics?.dispatch(ProviderAttribute(13))
                    viewModel.adDetailsState.value?.run {
                        // The use case runs for the ad's id and its subscription goes into the
                        // view model's disposables; with no ad details loaded, nothing is marked.
                        viewModel.addDisposable(viewModel.setRateDialogShownUseCase.invoke(id).subscribe(), null)
                    }
                }
            }
        }
    }
}
