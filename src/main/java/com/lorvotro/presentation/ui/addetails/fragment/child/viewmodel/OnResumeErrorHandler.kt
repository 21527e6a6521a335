/*
 * Error callback that prints the throwable's stack trace and otherwise swallows it.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

object OnResumeErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
