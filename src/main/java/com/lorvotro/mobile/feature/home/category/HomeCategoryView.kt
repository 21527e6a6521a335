package com.lorvotro.mobile.feature.home.category

import com.lorvotro.mobile.feature.home.category.recycler.HomeCategoryData

/**
 * The home category screen as its presenter drives it (see HomeCategoryActivity): the
 * category whose children it lists, the rows to show, and the row picked.
 */
interface HomeCategoryView {
    fun showLoading()
    fun hideLoading()
    fun onError(message: String?)
    fun onError(code: Int)
    fun showCategories(list: List<HomeCategoryData>)
    fun getCategoryId(): Long
    /** The first row's title, "all of" the category [categoryTitle]. */
    fun getAllCategoryTitle(categoryTitle: String): String
    fun onCategorySelected(data: HomeCategoryData)
}
