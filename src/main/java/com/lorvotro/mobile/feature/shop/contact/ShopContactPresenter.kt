package com.lorvotro.mobile.feature.shop.contact

import com.lorvotro.mobile.feature.shop.about.ShopAboutPresenter
import javax.inject.Inject

/**
 * Presenter of the shop page's contact tab: the about tab's presenter (it shows the shop it is
 * given) that also opens the shop's place on a map.
 */
class ShopContactPresenter<V : ShopContactContract, I> @Inject constructor() : ShopAboutPresenter<V, I>() {

    fun onMapClicked(lat: String?, lon: String?) {
        view?.openMapLocation(lat, lon)
    }
}
