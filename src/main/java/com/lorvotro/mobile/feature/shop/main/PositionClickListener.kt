package com.lorvotro.mobile.feature.shop.main

/**
 * The interactor type the shop page's presenter is declared with (written from ShopActivity, as
 * `ShopPresenter<ShopView, PositionClickListener>`); the presenter calls nothing on it.
 */
interface PositionClickListener
