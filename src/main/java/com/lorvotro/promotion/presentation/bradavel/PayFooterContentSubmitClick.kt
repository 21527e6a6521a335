package com.lorvotro.promotion.presentation.bradavel

/**
 * Submit button handler that forwards to onPayClick.
 */
internal class PayFooterContentSubmitClick(
    private val actions: BradaVelActions
) : () -> Unit {
    override fun invoke() {
        actions.onPayClick()
    }
}
