/*
 * Clears the detail loading flag on failure; the error itself is neither shown nor logged.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

internal class AdDetailErrorHandler(
    private val model: AdDetailsChildViewModel
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        model.detailLoading.value = false
    }
}
