/*
 * Stores each received string in the view model's nameLiveData; assigning value must happen on the
 * main thread.
 */
package com.lorvotro.presentation.ui.dranolin.checkout

import checkout.CheckoutSharedViewModel
import kotlin.jvm.internal.Lambda

class CheckoutSharedViewModelFetchName1(val viewModel: CheckoutSharedViewModel) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.nameLiveData.value = it
    }
}
