package com.lorvotro.mobile.feature.bradaVel

import com.lorvotro.mobile.feature.base.BaseView
import com.lorvotro.mobile.feature.bradaVel.model.ZaldeFenResponseModel

/**
 * The paid-features screen as its presenter sees it (see BradaVelFragment): the total to
 * pay, the server's answer to a payment, and the analytics of what was paid for.
 */
interface ZaldeFenView : BaseView {
    fun showTotalPrice(totalPrice: Int)

    fun onZaldeFenResponse(zaldeFenResponseModel: ZaldeFenResponseModel)

    fun trackPaymentEvents()
}
