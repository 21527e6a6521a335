/*
 * Writes the chosen category's title into the category filter field, or the choose-category prompt
 * string when the category is null.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R

class CategoryObserver(private val fragment: FilterFragment) : ((CategoryObject?) -> Unit) {

    override fun invoke(categoryObject: CategoryObject?) {
        categoryObject?.let {
            fragment.binding!!.categoryFilter.setText(it.title)
        } ?: run {
            fragment.binding!!.categoryFilter.setText(fragment.getString(R.string.filter_choose_category))
        }
    }
}
