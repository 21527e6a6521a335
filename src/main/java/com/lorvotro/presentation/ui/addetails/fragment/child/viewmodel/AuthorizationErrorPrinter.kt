/*
 * Prints a failed authorization's stack trace to standard error and changes no state.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

internal object AuthorizationErrorPrinter : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
