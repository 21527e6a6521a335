/*
 * Marks the checkout view model as loading when a subscription starts, using postValue so any
 * thread may call it.
 */
package com.lorvotro.presentation.ui.dranolin.stepone.viewmodel

import checkout.CheckoutStepOneViewModel

import io.reactivex.disposables.Disposable as b_2

internal class CheckoutStepOneCall1(private val viewModel: CheckoutStepOneViewModel) :
    (b_2) -> Unit {

    override fun invoke(disposable: b_2) {
        viewModel.loading.postValue(true)
    }
}
