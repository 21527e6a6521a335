/*
 * Function object that returns a category item's id as an untyped key.
 */
package com.lorvotro.postlisting.presentation.category

import com.lorvotro.postlisting.api.model.CategoryItem

internal object CategoryIdKeySelector : (CategoryItem) -> Any? {
    override fun invoke(p: CategoryItem): Any? = p.id
}
