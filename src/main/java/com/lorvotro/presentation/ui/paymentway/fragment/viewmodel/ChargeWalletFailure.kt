/*
 * Handles a failed wallet charge by printing the error's stack trace.
 */
package com.lorvotro.presentation.ui.paymentway.fragment.viewmodel

object ChargeWalletFailure : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }

}
