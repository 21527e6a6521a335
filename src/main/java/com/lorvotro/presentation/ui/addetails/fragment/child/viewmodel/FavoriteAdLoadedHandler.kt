/*
 * Marks the listing as favorite once the favorite request succeeds; the returned object's contents
 * are ignored.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.domain.entity.FavoriteAdsObject

internal class FavoriteAdLoadedHandler(
    private val model: AdDetailsChildViewModel
) : (FavoriteAdsObject) -> Unit {

    override fun invoke(p1: FavoriteAdsObject) {
        model.favoriteState.value = true
    }
}
