/*
 * Ignores update-check failures, so no error is logged or shown.
 */
package com.lorvotro.presentation.common.navigation.drawer.viewmodel

object CheckForUpdateError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // no-ops
    }
}
