package com.lorvotro.mobile.feature.shop.main

/**
 * The interactor type the shop page's presenter is declared with (named in ShopActivity, as
 * `ShopPresenter<ShopView, PositionClickListener>`); the presenter calls nothing on it.
 */
interface PositionClickListener
