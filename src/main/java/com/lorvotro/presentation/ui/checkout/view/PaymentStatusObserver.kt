/*
 * Turns a payment detail response into navigation to the detail bottom sheet. It passes the
 * response data and the fragment's root view id to navigateIfCurrent.
 */
package com.lorvotro.presentation.ui.checkout.view

import com.lorvotro.domain.entity.lormedor.PaymentModalDetailResponseObject
import com.lorvotro.presentation.common.extension.navigateIfCurrent

class PaymentStatusObserver(
    private val receiver: PaymentCheckoutFragment,
) : (PaymentModalDetailResponseObject) -> Unit {
    override fun invoke(response: PaymentModalDetailResponseObject) {
        receiver.navigateIfCurrent(
            PaymentDetailBottomSheetAction(
                response.data
            ), receiver.rootViewId
        )
    }
}
