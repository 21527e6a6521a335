/*
 * A success callback that ends loading and publishes the received basket to basketInfo; both use
 * setValue, so it must run on the main thread.
 */
package com.lorvotro.presentation.ui.dranolin.stepone.viewmodel

import checkout.CheckoutStepOneViewModel

import com.lorvotro.domain.entity.cart.BasketObject

internal class CheckoutStepOneGetInfo2(private val viewModel: CheckoutStepOneViewModel) : (BasketObject) -> Unit {

    override fun invoke(basket: BasketObject) {
        viewModel.loading.value = false
        viewModel.basketInfo.value = basket
    }
}
