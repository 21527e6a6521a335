package com.lorvotro.mobile.feature.shop.contact

import com.lorvotro.mobile.feature.shop.about.ShopAboutContract

/** The shop page's contact tab as its presenter sees it. */
interface ShopContactContract : ShopAboutContract {
    fun openMapLocation(lat: String?, lon: String?)
}
