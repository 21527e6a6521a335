package com.lorvotro.promotion.presentation.bradavel

/**
 * Submit button handler that forwards to onSubmitClick.
 */
internal class PayFooterContentSubmitClick(
    private val actions: SubmitActionHolder
) : () -> Unit {
    override fun invoke() {
        actions.onSubmitClick()
    }
}
