/*
 * A Throwable callback whose invoke body is empty, so any error passed to it is discarded.
 */
package com.lorvotro.presentation.ui.dranolin.purchase.address.viewmodel

object SetSelectedLocationErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {

    }
}
