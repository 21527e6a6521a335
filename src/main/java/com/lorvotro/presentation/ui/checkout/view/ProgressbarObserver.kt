package com.lorvotro.presentation.ui.checkout.view

import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.setVisibleOrInvisible

class ProgressbarObserver(
    private val receiver: PaymentCheckoutFragment,
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // While loading, the button is invisible but keeps its space; the progress bar takes no
        // space when idle.
        setVisibleOrInvisible(
            receiver.binding!!.footerHolder.payButton,
            !loading
        )
        setVisibleOrGone(
            receiver.binding!!.footerHolder.doPaymentProgressBar,
            loading
        )
    }
}
