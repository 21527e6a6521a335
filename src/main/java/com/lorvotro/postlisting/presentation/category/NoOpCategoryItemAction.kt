/*
 * Function object that accepts a category item and ignores it.
 */
package com.lorvotro.postlisting.presentation.category

import com.lorvotro.postlisting.api.model.CategoryItem

object NoOpCategoryItemAction : (CategoryItem) -> Unit { override fun invoke(p: CategoryItem) {} }
