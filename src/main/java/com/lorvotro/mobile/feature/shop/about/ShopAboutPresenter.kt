package com.lorvotro.mobile.feature.shop.about

import com.lorvotro.mobile.data.db.model.ShopInfo
import javax.inject.Inject

/**
 * Presenter of the shop page's about tab: shows the shop it is given on the attached view. [I] is
 * the interactor type the older shop presenters are declared with; this one calls nothing on it.
 */
open class ShopAboutPresenter<V : ShopAboutContract, I> @Inject constructor() {

    protected var view: V? = null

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
}
