/*
 * On failure of a favorite request, marks the listing as not favorite.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

internal class FavoriteAdErrorHandler(
    private val model: AdDetailsChildViewModel
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        model.favoriteState.value = false
    }
}
