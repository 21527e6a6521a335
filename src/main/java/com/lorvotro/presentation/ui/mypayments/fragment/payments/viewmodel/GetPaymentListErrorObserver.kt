/*
 * Error callback for loading the payment list that silently drops every error it receives.
 */
package com.lorvotro.presentation.ui.mypayments.fragment.payments.viewmodel

object GetPaymentListErrorObserver : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Errors are ignored
    }
}
