/*
 * Discards every error it receives, so failures have no visible effect.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

object NearestClickErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(throwable: Throwable) {
        // Errors are ignored.
    }
}
