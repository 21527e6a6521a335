/*
 * Adapter for a list whose single known row is the featured shop layout, used both as the layout
 * to inflate for a view type and as the item type matched when binding. Unknown types fall back to
 * an EmptyDataHolder with an error log, and each new holder is handed to the optional listener
 * before it is returned.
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
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedShopData
import com.lorvotro.mobile.feature.home_serp.holder.SerpFeaturedShopViewHolder
import com.lorvotro.mobile.log.LoggerFactory

/**
 * A null listener means holders are returned with no further setup.
 */
class SerpFeaturedShopsAdapter(private var mCreateListener: ((BaseRecyclerViewHolder<*>) -> Unit)?) : BaseRecyclerAdapter() {
    private val logger = LoggerFactory.create(SerpFeaturedShopsAdapter::class.java)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        logger.d("Creates new view holder. view type: $viewType")
        val itemView = LayoutInflater
                .from(parent.context)
                .inflate(viewType, parent, false)

        val holder = when(viewType) {
            R.layout.serp_featured_shop -> SerpFeaturedShopViewHolder(itemView)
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
            // Only a SerpFeaturedShopData may report this layout, and it must land on a holder
            // built from it, since both casts throw otherwise.
            R.layout.serp_featured_shop -> (holder as SerpFeaturedShopViewHolder).onBind(item as SerpFeaturedShopData)
            else -> {
                logger.e("data type is not defined")
                (holder as EmptyDataHolder).onBind(item as EmptyData)
            }
        }    }

    /**
     * Returning true keeps holders with transient state recyclable instead of leaving them out of
     * the pool.
     */
    override fun onFailedToRecycleView(holder: BaseRecyclerViewHolder<*>): Boolean {
        return true
    }
}
