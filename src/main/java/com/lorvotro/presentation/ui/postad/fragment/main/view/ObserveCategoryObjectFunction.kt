/*
 * Copies a chosen category into the view model. Its id goes to categoryIdState, and its own and
 * its ancestors' ids and titles go to postAdRequest's category fields.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.category.CategoryObject

internal class ObserveCategoryObjectFunction(private val receiver: PostAdFragment) : (CategoryObject) -> Unit {
    override fun invoke(categoryObject: CategoryObject) {
        receiver.viewModel.apply {
            categoryIdState.value = categoryObject.id
            // Depth 2 is a second-level category, depth 3 a third-level one
            postAdRequest.apply {
                // Example: category C at depth 3, under B, under A, gives second level B and first
                // level A. At depth 2 under A, the second level is the category itself and the
                // first level is A. Any other depth sets both levels to null, while categoryId and
                // categoryName always take the category's own values.
                secondLevelCategoryId = when (categoryObject.depth) {
                    2 -> categoryObject.id
                    3 -> categoryObject.parentCategory?.id
                    else -> null
                }
                secondLevelCategoryName = when (categoryObject.depth) {
                    2 -> categoryObject.title
                    3 -> categoryObject.parentCategory?.title
                    else -> null
                }
                firstLevelCategoryId = when (categoryObject.depth) {
                    2 -> categoryObject.parentCategory?.id
                    3 -> categoryObject.parentCategory?.parentCategory?.id
                    else -> null
                }
                firstLevelCategoryName = when (categoryObject.depth) {
                    2 -> categoryObject.parentCategory?.title
                    3 -> categoryObject.parentCategory?.parentCategory?.title
                    else -> null
                }
                categoryId = categoryObject.id
                categoryName = categoryObject.title
            }
        }
    }
}
