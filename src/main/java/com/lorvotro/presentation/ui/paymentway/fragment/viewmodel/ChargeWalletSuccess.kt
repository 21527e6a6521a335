/*
 * Receives a wallet charge response and publishes its link through the view model's walletLink
 * LiveData.
 */
package com.lorvotro.presentation.ui.paymentway.fragment.viewmodel

import com.lorvotro.domain.entity.paymentway.ChargeWalletResponseObject

class ChargeWalletSuccess(
        private val viewModel: PaymentWaysViewModel
) : (ChargeWalletResponseObject) -> Unit {

    override fun invoke(walletResponse: ChargeWalletResponseObject) {
        // If walletData is missing, the value is set to null rather than keeping the previous
        // link.
        viewModel.walletLink.value = walletResponse.walletData?.link
    }

}
