/*
 * Prints the stack trace of a failed authorization check and changes no view model state.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

internal class CheckUserIsAuthorizedError : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
