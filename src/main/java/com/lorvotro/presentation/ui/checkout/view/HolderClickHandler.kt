package com.lorvotro.presentation.ui.checkout.view

import com.lorvotro.presentation.adapter.ViewHolderBase

/** Routes a click emitted by an adapter holder back to the view-model. */
internal class HolderClickHandler(
    private val fragment: PaymentCheckoutFragment
) : (ViewHolderBase) -> Unit {
    /**
     * Only the holder's click stream is forwarded. The clicks are not handled here.
     */
    override fun invoke(holder: ViewHolderBase) {
        fragment.viewModel.observeClicks(holder.observeClicks())
    }
}
