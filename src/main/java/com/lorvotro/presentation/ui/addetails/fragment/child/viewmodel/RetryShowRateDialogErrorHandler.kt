/*
 * Error callback for the rate dialog check, which drops the throwable silently.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

object RetryShowRateDialogErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // ignore
    }
}
