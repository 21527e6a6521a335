/*
 * Error callback that drops any throwable so the chain ends quietly.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

object SuggestedPriceErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // ignore
    }
}
