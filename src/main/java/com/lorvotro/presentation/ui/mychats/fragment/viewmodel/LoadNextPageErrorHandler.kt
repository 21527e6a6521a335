/*
 * Error callback that takes any throwable and ignores it, leaving no trace.
 */
package com.lorvotro.presentation.ui.mychats.fragment.viewmodel

object LoadNextPageErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) { }
}
