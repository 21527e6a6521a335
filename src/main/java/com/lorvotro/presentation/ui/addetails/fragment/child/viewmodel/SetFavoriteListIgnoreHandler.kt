/*
 * Success callback that accepts the synced favorites list and does nothing with it.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.domain.entity.FavoriteAdsObject

object SetFavoriteListIgnoreHandler : (List<FavoriteAdsObject>) -> Unit {
    override fun invoke(p1: List<FavoriteAdsObject>) {
        // ignore
    }
}
