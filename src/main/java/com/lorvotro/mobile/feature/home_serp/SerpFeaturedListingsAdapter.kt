/*
 * Adapter for a list whose only known row is the featured listing layout: that layout id is both
 * the view type inflated at creation and the item type matched at bind time. Anything else gets an
 * EmptyDataHolder and an error log, and the optional listener sees every holder once it is built.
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
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedListingData
import com.lorvotro.mobile.feature.home_serp.holder.SerpFeaturedListingViewHolder
import com.lorvotro.mobile.log.LoggerFactory

/**
 * The listener may be null, in which case holders are returned without any extra setup.
 */
class SerpFeaturedListingsAdapter(private var mCreateListener: ((BaseRecyclerViewHolder<*>) -> Unit)?) : BaseRecyclerAdapter() {

    private val logger = LoggerFactory.create(SerpFeaturedListingsAdapter::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        logger.d("Creates new view holder. view type: $viewType")
        val itemView = LayoutInflater
                .from(parent.context)
                .inflate(viewType, parent, false)

        val holder = when(viewType) {
            R.layout.serp_featured_listing -> SerpFeaturedListingViewHolder(itemView)
            else -> {
                logger.e("view type is not defined! " + Integer.toHexString(viewType))
                EmptyDataHolder(itemView)
            }
        }

        mCreateListener?.invoke(holder)
        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*>, position: Int) {
        val item = mItems[position] as BaseRecyclerData
        when (item.type) {
            // An item reporting this layout must be a SerpFeaturedListingData, and its holder must
            // have come from the same layout, or one of the casts throws.
            R.layout.serp_featured_listing -> (holder as SerpFeaturedListingViewHolder).onBind(item as SerpFeaturedListingData)
            else -> {
                logger.e("data type is not defined")
                (holder as EmptyDataHolder).onBind(item as EmptyData)
            }
        }
    }


    /**
     * True lets RecyclerView put a holder whose view still has transient state back into the pool
     * rather than keeping it out.
     */
    override fun onFailedToRecycleView(holder: BaseRecyclerViewHolder<*>): Boolean {
        return true
    }

}
