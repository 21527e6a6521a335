/*
 * Declares what a screen implementing it must provide: error, progress and toast feedback, adding,
 * removing and locating recycler rows at the head or tail of its list, opening offer, shop and
 * filter screens, and sending analytics and log events.
 */
package com.lorvotro.mobile.feature.home_serp

import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedListingData
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData
import com.lorvotro.mobile.network.RetrofitException

interface MainFragmentView {
    fun showTimeOutDialog()
    fun showErrorSnack()

    fun showProgressBar()
    fun hideProgressBar()

    fun toastMessage(message: String)

    fun addItemsToTail(items: List<BaseRecyclerData>)
    fun addItemsToHead(items: List<BaseRecyclerData>)
    fun addItemToTail(item: BaseRecyclerData)
    fun addItemToHead(item: BaseRecyclerData)
    fun removeAll(items: List<BaseRecyclerData>)
    fun removeItem(item: BaseRecyclerData)
    fun notifyHead(position: Int)
    fun notifyHeadRemoved(position: Int)
    fun notifyTail(dataAdded: Boolean)
    fun notifyTailRemoved(position: Int)

    /**
     * The two find overloads work in opposite directions: this one takes a position and returns a
     * list of items, the next takes an item and returns its position as an Int.
     */
    fun find(position: Int): List<BaseRecyclerData>
    fun find(item: BaseRecyclerData): Int
    fun lastPosition(): Int
    fun vitrineTitle(): String

    fun startOfferDetails(offer: SerpOfferItemData)
    /**
     * Overloaded so that both an offer from the result list and a featured listing can open the
     * offer details.
     */
    fun startOfferDetails(listing: SerpFeaturedListingData)
    fun startShop(shopId: Long)
    fun startAllShops()

    fun startFilterActivity()
    fun onFilterClicked()
    fun onSaveSearchClicked()
    fun sendEvent(category: String, action: String?, label: String?)
    fun logOnPage(lastVisible: Int)
    fun logSearchText(lastVisible: Int)
    fun logSerpError(error: RetrofitException)
}
