/*
 * Given the ad details delivered by an observer, asks mustShowRateDialogUseCase whether the rate
 * dialog is due. It sends the Boolean answer to RetryShowRateDialogResultHandler and any error to
 * RetryShowRateDialogErrorHandler, which ignores it.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.domain.entity.addetails.AdDetailsObject

class RetryShowRateDialogHandler(private val viewModel: AdDetailsChildViewModel) :
    (AdDetailsObject) -> Unit {

    override fun invoke(detail: AdDetailsObject) {
        viewModel.addDisposable(
            viewModel.mustShowRateDialogUseCase.shouldShowRateDialog(detail)
                .subscribe(
                    RetryShowRateDialogResultHandler(viewModel),
                    RetryShowRateDialogErrorHandler
                ),
            "DIALOG_DISPOSABLE_TAG"
        )
    }
}
