/*
 * Error callback for the favorite flow, which drops the throwable.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

object SetFavoriteErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // ignore
    }
}
