package com.lorvotro.mobile.di

import com.lorvotro.mobile.feature.shop.offer.OfferPresenter
import com.lorvotro.mobile.feature.shop.offer.ShopOfferView

/**
 * The shop page's graph (used by its offers tab, `Injector.shopComponent().inject(this)`):
 * the tab's presenter, made in the shared graph, and the tab's other `@Inject` fields.
 */
class ShopComponent(private val component: InjectorComponent) {

    fun inject(target: ShopOfferView) {
        component.inject(target)
        target.mPresenter = component.get(OfferPresenter::class.java) as OfferPresenter<*, *> as OfferPresenter<com.lorvotro.mobile.feature.shop.offer.ShopOfferViewContract, com.bumptech.glide.manager.ShopInteractor>
    }
}
