/*
 * Suspends for one second, then asks the view model to reset loading.
 */
package com.lorvotro.presentation.ui.checkout.view

import kotlinx.coroutines.delay

suspend fun PaymentCheckoutFragment.resetLoadingAfterDelay() {
    delay(1000)
    viewModel.resetLoading()
}
