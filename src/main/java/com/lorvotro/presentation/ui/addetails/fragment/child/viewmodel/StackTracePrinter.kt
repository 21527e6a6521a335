/*
 * Prints any throwable's stack trace to standard error without touching view model state.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

internal object StackTracePrinter : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
