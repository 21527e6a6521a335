/*
 * Forwards a suggested price, converted from Long to its decimal string, to the view model's
 * sendSuggestedPrice.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

internal class AdDetailsChildFragmentShowPriceSuggestionDialog1(
    private val receiver: AdDetailsChildFragment,
) : Function1<Long, Unit> {

    override fun invoke(suggestedPrice: Long) {
        receiver.viewModel.sendSuggestedPrice(suggestedPrice.toString())
    }
}
