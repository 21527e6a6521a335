/*
 * Passes each emitted list of category suggestions unchanged to the fragment's
 * addCategorySuggestionItems.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.category.CategorySuggestionObject

class SerpObserveCategorySuggestions(private val receiver: SerpFragment) :
    (List<CategorySuggestionObject>) -> Unit {
    override fun invoke(it: List<CategorySuggestionObject>) {
        receiver.addCategorySuggestionItems(it)
    }
}
