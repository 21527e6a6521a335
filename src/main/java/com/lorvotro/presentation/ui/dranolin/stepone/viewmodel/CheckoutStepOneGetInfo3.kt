/*
 * An error callback that only ends loading; the throwable is neither reported nor stored.
 */
package com.lorvotro.presentation.ui.dranolin.stepone.viewmodel

import checkout.CheckoutStepOneViewModel

internal class CheckoutStepOneGetInfo3(private val viewModel: CheckoutStepOneViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.loading.value = false
    }
}
