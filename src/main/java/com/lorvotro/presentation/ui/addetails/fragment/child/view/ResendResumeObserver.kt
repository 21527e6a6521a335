/*
 * Starts a resume resend for the view model's current ad and routes the result to an
 * AdDetailsActionRunner built with 1.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.domain.entity.addetails.ResendResumeObject
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsActionRunner
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel

/**
 * Resends the given resume for the current ad of [viewModel].
 */
internal class ResendResumeObserver(
    private val viewModel: AdDetailsChildViewModel,
) : (Long) -> Unit {
    override fun invoke(resumeId: Long) {
        with(viewModel) {
            // With no ad id loaded, nothing is sent; otherwise the request is wrapped by
            // wrapRequest and its subscription is kept in the view model's disposables.
            adId.value?.run {
                addDisposable(
                    wrapRequest(resendResumeUseCase.invoke(ResendResumeObject(this, resumeId)))
                        .subscribe(AdDetailsActionRunner(viewModel, 1)),
                    null,
                )
            }
        }
    }
}
