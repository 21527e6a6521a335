package com.lorvotro.mobile.feature.shop.offer

import com.lorvotro.mobile.feature.base.BaseView
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData

/**
 * The shop page's offers tab as its presenter sees it (see ShopOfferView): a first page
 * of rows replaces the list, a later one is appended; a tapped offer opens at its position in the
 * list; the search box shows while the shop has offers.
 */
interface ShopOfferViewContract : BaseView {
    fun getHostActivity()

    fun replaceOffers(offers: List<BaseRecyclerData>)

    fun appendOffers(offers: List<BaseRecyclerData>)

    fun openOfferDetails(data: SerpOfferItemData, position: Int)

    fun hideSearch()

    fun showSearch()
}
