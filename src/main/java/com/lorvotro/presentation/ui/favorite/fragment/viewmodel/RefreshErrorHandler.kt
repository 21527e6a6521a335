/*
 * On a refresh error, clears the view model's loading flag; the error itself is not kept.
 */
package com.lorvotro.presentation.ui.favorite.fragment.viewmodel

import com.lorvotro.presentation.ui.favorite.ads.fragment.viewmodel.FavoriteAdsViewModel

class RefreshErrorHandler(private val viewModel: FavoriteAdsViewModel) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Throws unless given a Throwable.
        p1 as Throwable
        viewModel.loading.value = false
    }

}
