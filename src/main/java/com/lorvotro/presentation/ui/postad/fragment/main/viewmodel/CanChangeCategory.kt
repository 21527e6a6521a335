/*
 * Allows a category change only when categoryCount is zero or negative and no product exists.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

internal class CanChangeCategory : Function2<Long, Boolean, Boolean> {
    override fun invoke(
        categoryCount: Long,
        isHasProduct: Boolean
    ): Boolean {
        return categoryCount <= 0 && !isHasProduct
    }

}
