package com.lorvotro.mobile.feature.details.holder

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.lorvotro.mobile.R
import com.lorvotro.mobile.analytics.Analytics
import com.lorvotro.mobile.feature.details.adapter.BaseRecyclerAdapter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsData

/**
 * One listing's page of the offer details pager: the listing's rows (title, info, description,
 * attributes, profile, related offers ...) in a vertical list. The page may keep a touch for
 * itself while its list scrolls ([handleTouch]).
 */
class PageViewHolder(view: View, private val userId: Long) : BaseRecyclerViewHolder<BaseRecyclerData>(view) {

    /** Tracks the page coming to rest in the pager. */
    class PagePresenter {

        var listingId: Long = -1L
            private set
        private var settledListingId: Long = -1L

        fun bind(listingId: Long) {
            this.listingId = listingId
        }

        /** Logs the listing as viewed, once each time a page of another listing settles. */
        fun onPageSettled() {
            if (listingId == -1L || listingId == settledListingId) {
                return
            }
            settledListingId = listingId
            Analytics.logEvent("OfferView", "Settled", listingId.toString())
        }
    }

    val presenter = PagePresenter()

    private val rows: RecyclerView = view.requireViewById(R.id.recyclerView)
    private val rowsAdapter = RowsAdapter()

    init {
        rows.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        rows.adapter = rowsAdapter
    }

    override fun onBind(data: BaseRecyclerData) {
        super.onBind(data)
        val details = data as OfferDetailsData
        presenter.bind(details.listingId)
        rowsAdapter.clear()
        rowsAdapter.addAll(details.items)
    }

    /**
     * A touch the page's list takes while it can still scroll that way vertically (the pager keeps
     * horizontal swipes): true when the page consumed it.
     */
    fun handleTouch(ev: MotionEvent, velocityX: Float): Boolean {
        if (Math.abs(velocityX) > 0f || ev.action != MotionEvent.ACTION_MOVE) {
            return false
        }
        return (rows.canScrollVertically(1) || rows.canScrollVertically(-1)) && rows.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        rowsAdapter.onDestroy(rows)
    }

    /** The rows of one listing, each by its layout. */
    private class RowsAdapter : BaseRecyclerAdapter() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return when (viewType) {
                R.layout.offer_details_title -> OfferDetailsTitleViewHolder(view)
                R.layout.offer_details_info -> OfferDetailsInfoViewHolder(view)
                R.layout.offer_details_description -> OfferDetailsDescriptionViewHolder(view)
                R.layout.offer_details_profile -> OfferDetailsProfileViewHolder(view)
                R.layout.offer_details_related -> OfferDetailsRelatedViewHolder(view)
                R.layout.offer_details_loading -> OfferDetailsLoadingViewHolder(view)
                R.layout.offer_details_try_again -> OfferDetailsTryAgainViewHolder(view)
                else -> EmptyDataHolder(view)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*>, position: Int) {
            if (holder is EmptyDataHolder) {
                return
            }
            (holder as BaseRecyclerViewHolder<BaseRecyclerData>).onBind(mItems[position])
        }
    }
}
