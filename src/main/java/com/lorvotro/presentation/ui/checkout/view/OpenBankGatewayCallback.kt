/*
 * Opens the order response's url in a web view inside the fragment's root view. It is handed to
 * openUrlOrFallback as its callback argument.
 */
package com.lorvotro.presentation.ui.checkout.view

import com.lorvotro.domain.entity.lormedor.PaymentOrderObject
import com.lorvotro.presentation.common.extension.openWebView

class OpenBankGatewayCallback(
    private val fragment: PaymentCheckoutFragment,
    private val response: PaymentOrderObject.Response

) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            openWebView(rootViewId, response.url)
        }
    }
}
