/*
 * Ignores errors from the drawer click stream, so nothing is reported.
 */
package com.lorvotro.presentation.common.navigation.drawer.viewmodel

object ObserveClicksError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // no-ops
    }
}
