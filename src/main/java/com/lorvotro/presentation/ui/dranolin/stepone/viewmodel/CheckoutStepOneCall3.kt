/*
 * An error callback that ends loading and sets captcha to one built from a rate-limit error, or to
 * null when ErrorHandler finds no such error.
 */
package com.lorvotro.presentation.ui.dranolin.stepone.viewmodel

import checkout.CheckoutStepOneViewModel

import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.common.error.toCaptcha

internal class CheckoutStepOneCall3(private val viewModel: CheckoutStepOneViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.loading.value = false
        viewModel.captcha.value = ErrorHandler.isRateLimitError(throwable)?.toCaptcha()
    }
}
