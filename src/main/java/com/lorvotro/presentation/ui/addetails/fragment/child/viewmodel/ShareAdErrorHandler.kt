/*
 * Error callback that prints the throwable's stack trace and then continues.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

object ShareAdErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
