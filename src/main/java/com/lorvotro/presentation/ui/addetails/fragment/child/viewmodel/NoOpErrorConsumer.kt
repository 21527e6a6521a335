/*
 * Swallows an error, keeping a subscription's failure from reaching the default handler.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

internal object NoOpErrorConsumer : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        // no-op
    }
}
