package com.lorvotro.mobile.feature.shop.contact

import com.lorvotro.mobile.data.db.model.ShopInfo
import javax.inject.Inject

/**
 * Presenter of the shop page's contact tab: shows the shop it is given and opens the shop's place
 * on a map. [I] is the interactor type the older shop presenters are declared with; this one calls
 * nothing on it.
 */
class ShopContactPresenter<V : ShopContactContract, I> @Inject constructor() {

    private var view: V? = null

    fun attachView(view: V) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    /** A missing shop leaves the tab as it is. */
    fun loadShopInfo(shopInfo: ShopInfo?) {
        if (shopInfo != null) view?.showShopInfo(shopInfo)
    }

    fun onMapClicked(lat: String?, lon: String?) {
        view?.openMapLocation(lat, lon)
    }
}
