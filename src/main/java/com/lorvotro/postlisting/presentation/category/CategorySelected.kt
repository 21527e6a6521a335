/*
 * Action carrying the category the user picked; null selects the root list.
 */
package com.lorvotro.postlisting.presentation.category

import com.lorvotro.postlisting.api.model.CategoryItem

internal data class CategorySelected(
    val category: CategoryItem?
) : CategoriesAction()
