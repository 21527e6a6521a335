package com.lorvotro.mobile.feature.shop.about

import com.lorvotro.mobile.data.db.model.ShopInfo
import com.lorvotro.mobile.feature.base.BaseView

/** The shop page's about tab as its presenter sees it. */
interface ShopAboutContract : BaseView {
    fun showShopInfo(shopInfo: ShopInfo)
}
