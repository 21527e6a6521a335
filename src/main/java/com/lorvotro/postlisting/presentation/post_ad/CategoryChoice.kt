package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.postlisting.api.model.CategoryItem

/**
 * The category picked on the categories page.
 */
data class CategoryChoice(val category: CategoryItem) : PostAdAction2
