/*
 * On any error, resets callState to false and takes no other action.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

class SecureActivationErrorHandler(private val viewModel: AdDetailsChildViewModel) :
    (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        viewModel.callState.value = false
    }
}
