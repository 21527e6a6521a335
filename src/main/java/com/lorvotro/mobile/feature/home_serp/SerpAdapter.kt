/*
 * Turns each recycler item into a row whose view type is a layout resource id: onCreateViewHolder
 * inflates that layout and picks the holder class by the same id, and onBindViewHolder dispatches
 * on the item's type to cast holder and item to the matching pair. Every created holder, fallback
 * included, goes to the listener given at construction before it is returned. getSpanSize gives a
 * grid the column count for each position, with -10 meaning the whole row of mMaxSpan columns.
 */
package com.lorvotro.mobile.feature.home_serp

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.adapter.BaseRecyclerAdapter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.EmptyData
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.details.holder.EmptyDataHolder
import com.lorvotro.mobile.feature.home_serp.data.MarketingBannerData
import com.lorvotro.mobile.feature.home_serp.data.SerpDividerData
import com.lorvotro.mobile.feature.home_serp.data.SerpEmptyStateData
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedListingsData
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedShopsData
import com.lorvotro.mobile.feature.home_serp.data.SerpHomeCategoriesHeaderData
import com.lorvotro.mobile.feature.home_serp.data.SerpLoaderData
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferMessageData
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferTitleData
import com.lorvotro.mobile.feature.home_serp.holder.MarketingBannerViewHolder
import com.lorvotro.mobile.feature.home_serp.holder.SerpDividerViewHolder
import com.lorvotro.mobile.feature.home_serp.holder.SerpEmptyStateViewHolder
import com.lorvotro.mobile.feature.home_serp.holder.SerpFeaturedListingsViewHolder
import com.lorvotro.mobile.feature.home_serp.holder.SerpFeaturedShopsViewHolder
import com.lorvotro.mobile.feature.home_serp.holder.SerpHomeCategoriesHeaderViewHolder
import com.lorvotro.mobile.feature.home_serp.holder.SerpLoaderViewHolder
import com.lorvotro.mobile.feature.home_serp.holder.SerpOfferItemViewHolder
import com.lorvotro.mobile.feature.home_serp.holder.SerpOfferMessageViewHolder
import com.lorvotro.mobile.feature.home_serp.holder.SerpOfferTitleViewHolder
import com.lorvotro.mobile.log.LoggerFactory

/**
 * mMaxSpan is the span returned for full-width items and for out-of-range positions;
 * mCreateListener gets each holder right after it is built, so it runs once per holder rather than
 * once per bind.
 */
class SerpAdapter(private val mMaxSpan: Int, private val mCreateListener: (BaseRecyclerViewHolder<*>) -> Unit) : BaseRecyclerAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        logger.d("Creates new view holder. view type: $viewType")
        // The view type is inflated directly as a layout, with attachToRoot false because
        // RecyclerView adds the row itself while the parent still supplies its layout params.
        val itemView = LayoutInflater
                .from(parent.context)
                .inflate(viewType, parent, false)

        // Each layout id maps to one holder class; an id not listed still gets an EmptyDataHolder
        // over the inflated view, so an unknown type does not throw here and shows up only in the
        // error log.
        val holder = when (viewType) {
            R.layout.item_offer -> SerpOfferItemViewHolder.newInstance(itemView)
            R.layout.normal_list_divider_layout -> SerpDividerViewHolder(itemView)
            R.layout.loader_row -> SerpLoaderViewHolder(itemView)
            R.layout.item_end_message -> SerpOfferMessageViewHolder(itemView)
            R.layout.serp_title_item -> SerpOfferTitleViewHolder(itemView)
            R.layout.serp_empty_state -> SerpEmptyStateViewHolder(itemView)
            R.layout.serp_categories_header -> SerpHomeCategoriesHeaderViewHolder.newInstance(itemView)
            R.layout.serp_featured_shops -> SerpFeaturedShopsViewHolder(itemView)
            R.layout.serp_featured_listings -> SerpFeaturedListingsViewHolder(itemView)
            R.layout.layout_marketing_banner -> MarketingBannerViewHolder(itemView)
            else -> {
                logger.e("view type is not defined! " + Integer.toHexString(viewType))
                EmptyDataHolder(itemView)
            }
        }

        mCreateListener.invoke(holder)
        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*>, position: Int) {
        // Both this method and getSpanSize cast mItems entries to BaseRecyclerData, so every item
        // added to this adapter must implement it.
        val item = mItems[position] as BaseRecyclerData

        // Dispatch goes by the item's type, not by the holder's class, and each branch casts both,
        // so the holder at this position must have been created for the same layout id the item
        // reports, or the cast throws.
        when (item.type) {
            R.layout.item_offer -> (holder as SerpOfferItemViewHolder).onBind(item as SerpOfferItemData)
            R.layout.normal_list_divider_layout -> (holder as SerpDividerViewHolder).onBind(item as SerpDividerData)
            R.layout.loader_row -> (holder as SerpLoaderViewHolder).onBind(item as SerpLoaderData)
            R.layout.item_end_message -> (holder as SerpOfferMessageViewHolder).onBind(item as SerpOfferMessageData)
            R.layout.serp_title_item -> (holder as SerpOfferTitleViewHolder).onBind(item as SerpOfferTitleData)
            R.layout.serp_empty_state -> (holder as SerpEmptyStateViewHolder).onBind(item as SerpEmptyStateData)
            R.layout.serp_categories_header -> (holder as SerpHomeCategoriesHeaderViewHolder).onBind(item as SerpHomeCategoriesHeaderData)
            R.layout.serp_featured_shops -> (holder as SerpFeaturedShopsViewHolder).onBind(item as SerpFeaturedShopsData)
            R.layout.serp_featured_listings -> (holder as SerpFeaturedListingsViewHolder).onBind(item as SerpFeaturedListingsData)
            R.layout.layout_marketing_banner -> (holder as MarketingBannerViewHolder).onBind(item as MarketingBannerData)
            else -> {
                // The fallback binds only an EmptyDataHolder with an EmptyData item; any other
                // pair fails its cast after this log.
                logger.e("data type is not defined")
                (holder as EmptyDataHolder).onBind(item as EmptyData)
            }
        }
    }

    /**
     * Returns how many grid columns the item at position covers; a position past the end logs and
     * falls back to mMaxSpan, e.g. with 5 items, position 5 gets the full width.
     */
    fun getSpanSize(position: Int): Int {
        if (mItems.size <= position) {
            logger.e("IndexOutOfBoundsException: Index: $position, Size: ${mItems.size}")
            return mMaxSpan
        }

        // a span of -10 stands for the full width
        val span = (mItems[position] as BaseRecyclerData).span
        // Example: with mMaxSpan 2, an item reporting -10 spans 2 columns and one reporting 1
        // spans 1; any other value is passed through unchanged.
        return if (span == -10) {
            mMaxSpan
        } else {
            span
        }
    }

    /**
     * Returning true tells RecyclerView to recycle the holder even though its view still has
     * transient state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: BaseRecyclerViewHolder<*>): Boolean {
        return true
    }

    companion object {
        private val logger = LoggerFactory.create(SerpAdapter::class.java)
    }
}
