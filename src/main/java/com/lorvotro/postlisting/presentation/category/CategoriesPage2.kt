package com.lorvotro.postlisting.presentation.category

import com.lorvotro.postlisting.presentation.post_ad.CategoryChoice

/**
 * Default result callback that ignores the chosen category.
 */
object CategoriesPage2 : (CategoryChoice) -> Unit {
    /**
     * Discards the choice, so no result reaches the caller.
     */
    override fun invoke(it: CategoryChoice) {}
}
