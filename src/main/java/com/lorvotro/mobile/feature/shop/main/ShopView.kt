package com.lorvotro.mobile.feature.shop.main

import com.lorvotro.mobile.data.db.model.ShopInfo
import com.lorvotro.mobile.feature.base.BaseView

/** The shop page as its presenter sees it (see ShopActivity): shows a shop, shares it. */
interface ShopView : BaseView {
    fun showShopInfo(info: ShopInfo)

    fun shareShop()
}
