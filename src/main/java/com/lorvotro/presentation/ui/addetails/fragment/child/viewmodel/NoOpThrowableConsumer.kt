/*
 * Swallows any throwable passed to it and leaves all state unchanged.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

internal object NoOpThrowableConsumer : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        // no-op
    }
}
