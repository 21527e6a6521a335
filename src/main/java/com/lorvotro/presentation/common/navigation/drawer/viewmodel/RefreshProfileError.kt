/*
 * Ignores profile refresh failures, so nothing is shown or logged.
 */
package com.lorvotro.presentation.common.navigation.drawer.viewmodel

object RefreshProfileError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // no-ops
    }
}
