/*
 * Click callback for suggestion items that ignores the category it receives.
 */
package com.lorvotro.postlisting.presentation.category

import com.lorvotro.postlisting.api.model.CategoryItem

internal object CategorySuggestionItemNoOp : (CategoryItem) -> Unit {
    override fun invoke(it: CategoryItem) {}
}
