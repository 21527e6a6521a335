package com.lorvotro.mobile.feature.shop.contact

import com.lorvotro.mobile.data.db.model.ShopInfo
import com.lorvotro.mobile.feature.base.BaseView

/** The shop page's contact tab as its presenter sees it. */
interface ShopContactContract : BaseView {
    fun showShopInfo(shopInfo: ShopInfo)

    fun openMapLocation(lat: String?, lon: String?)
}
