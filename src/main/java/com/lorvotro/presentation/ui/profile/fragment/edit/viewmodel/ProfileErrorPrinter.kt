/*
 * Prints the Throwable's stack trace and does nothing else.
 */
package com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel

internal object ProfileErrorPrinter : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
