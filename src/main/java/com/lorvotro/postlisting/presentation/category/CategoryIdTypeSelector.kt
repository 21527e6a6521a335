/*
 * Returns a category item's id as an untyped value, exactly like the key selector.
 */
package com.lorvotro.postlisting.presentation.category

import com.lorvotro.postlisting.api.model.CategoryItem

internal object CategoryIdTypeSelector : (CategoryItem) -> Any? {
    override fun invoke(p: CategoryItem): Any? = p.id
}
