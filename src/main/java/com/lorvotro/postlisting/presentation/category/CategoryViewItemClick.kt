/*
 * Binds one CategoryItem to a callback, which gives a no-argument click handler that forwards that
 * same item when invoked.
 */
package com.lorvotro.postlisting.presentation.category

import com.lorvotro.postlisting.api.model.CategoryItem

internal class CategoryViewItemClick(
    private val onClick: (CategoryItem) -> Unit,
    private val category: CategoryItem,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(category)
    }
}
