/*
 * Passes a price suggestion string straight to the fragment's price suggestion dialog.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

class PriceSuggestionHandler(
    private val fragment: AdDetailsChildFragment
) : (String) -> Unit {

    override fun invoke(p1: String) {
        fragment.showPriceSuggestionDialog(p1)
    }
}
