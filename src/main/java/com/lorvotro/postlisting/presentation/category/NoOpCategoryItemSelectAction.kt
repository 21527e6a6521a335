/*
 * Category-item callback that ignores its argument, just like NoOpCategoryItemAction.
 */
package com.lorvotro.postlisting.presentation.category

import com.lorvotro.postlisting.api.model.CategoryItem

object NoOpCategoryItemSelectAction : (CategoryItem) -> Unit { override fun invoke(p: CategoryItem) {} }
