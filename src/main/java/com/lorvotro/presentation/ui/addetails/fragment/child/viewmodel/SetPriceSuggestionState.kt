/*
 * Stores a loaded category as the price suggestion state, replacing any previous value.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.domain.entity.category.CategoryObject

internal class SetPriceSuggestionState(
    private val model: AdDetailsChildViewModel
) : (CategoryObject) -> Unit {

    override fun invoke(p1: CategoryObject) {
        model.priceSuggestionState.value = p1
    }
}
