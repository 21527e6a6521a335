/*
 * Failure handler for price updates that discards the error without acting on it.
 */
package com.lorvotro.presentation.ui.paymentway.fragment.viewmodel

object PriceUpdateFailure : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) = Unit

}
