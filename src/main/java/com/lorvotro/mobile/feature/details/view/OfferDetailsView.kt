/*
 * The pager as the presenter drives it. The presenter hands over the pages with addItems and
 * scrolls to the selected one. Around a listing it then inserts a loading or try-again page with
 * insertItemBefore, removes it with removeItem, and redraws the listing with refreshItem. The
 * presenter keeps its own page list in step with these calls, so an implementation should apply
 * them in the order they come.
 */
package com.lorvotro.mobile.feature.details.view

import android.content.Intent

import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsData

/**
 * The offer details pager (one page per listing, with loading and try-again pages) as
 * [com.lorvotro.mobile.feature.details.presenter.OfferDetailsPresenter] drives it.
 */
interface OfferDetailsView {

    fun showNpsDialog(orderId: Long)

    fun showReportDialog(listingId: Long)

    fun scrollToPosition(position: Int)

    fun showRelatedOffers(details: OfferDetailsData, relatedOffers: ArrayList<OfferDetailsData>)

    fun startIntentForResult(intent: Intent, requestCode: Int)

    fun shareText(text: String)

    fun closeScreen()

    fun addItems(items: List<BaseRecyclerData>)

    fun addItem(item: BaseRecyclerData)

    fun getItemCount(): Int

    fun showOpenError(url: String)

    fun findItems(position: Int): List<BaseRecyclerData>

    fun findItemIndex(data: BaseRecyclerData): Int

    fun prependItems(items: List<BaseRecyclerData>)

    fun appendItems(items: List<BaseRecyclerData>)

    fun prependItem(data: BaseRecyclerData)

    fun appendItem(data: BaseRecyclerData)

    fun removeItems(removeList: List<BaseRecyclerData>)

    fun removeItem(data: BaseRecyclerData)

    fun refreshItem(data: BaseRecyclerData)

    fun scrollBy(i: Int)

    /**
     * The presenter passes false here, both on refresh and on resume after a refresh asked for
     * while paused.
     */
    fun refreshVisibleItems(incremental: Boolean)

    fun getLastItemIndex(): Int

    /**
     * The presenter passes the listing page first and the new loading or try-again page second, to
     * go right before it.
     */
    fun insertItemBefore(firstData: BaseRecyclerData, secondData: BaseRecyclerData)

    fun reloadData()

    fun resumeUpdates()

    fun hasPendingState(): Boolean

    fun selectItem(position: Int)

    fun scrollToPositionDeferred(position: Int)
}
