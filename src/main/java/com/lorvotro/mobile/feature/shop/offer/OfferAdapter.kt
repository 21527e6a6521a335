package com.lorvotro.mobile.feature.shop.offer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.adapter.BaseRecyclerAdapter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData
import com.lorvotro.mobile.feature.home_serp.holder.SerpOfferItemViewHolder

/**
 * The shop's offers list (see ShopOfferView): offer rows as the home list shows them, a
 * full-width row when the shop has none. [mCreateListener] runs once for each new holder; binding
 * the last row asks [mLoadMore] for the next page.
 */
class OfferAdapter(private val mMaxSpan: Int,
                   private val mCreateListener: (BaseRecyclerViewHolder<*>) -> Unit,
                   private val mLoadMore: () -> Unit) : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder: BaseRecyclerViewHolder<*> = when (viewType) {
            R.layout.item_offer -> SerpOfferItemViewHolder.newInstance(itemView)
            else -> BaseRecyclerViewHolder<BaseRecyclerData>(itemView)
        }
        mCreateListener.invoke(holder)
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*>, position: Int) {
        val item = mItems[position]
        if (item is SerpOfferItemData) {
            (holder as SerpOfferItemViewHolder).onBind(item)
        } else {
            (holder as BaseRecyclerViewHolder<BaseRecyclerData>).onBind(item)
        }
        if (position == mItems.size - 1) mLoadMore.invoke()
    }

    /** An offer takes its own span; other rows (span -10) the whole width. */
    fun getSpanSize(position: Int): Int {
        if (mItems.size <= position) return mMaxSpan
        val span = mItems[position].span
        return if (span == -10) mMaxSpan else span
    }
}
