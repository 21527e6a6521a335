/*
 * Error callback that discards any throwable without logging or reporting it.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

object QuickChatErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // ignore
    }
}
