package com.lorvotro.mobile.feature.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.details.holder.EmptyDataHolder
import com.lorvotro.mobile.feature.details.holder.OfferDetailsActivityLoadingViewHolder
import com.lorvotro.mobile.feature.details.holder.OfferDetailsActivityTryAgainViewHolder
import com.lorvotro.mobile.feature.details.holder.PageViewHolder

/**
 * The offer details pager's pages: a listing's page, a loading page and a try-again page. Each
 * holder made is handed to [onHolderCreated] (the screen listens to its taps). [userId] is the
 * signed-in user the pages are shown to (0 signed out).
 */
class OfferDetailsAdapter(val userId: Long,
                          private val onHolderCreated: (BaseRecyclerViewHolder<*>) -> Unit) : BaseRecyclerAdapter() {

    /** Appends a page; the caller tells the list. */
    fun addItem(item: BaseRecyclerData) {
        mItems.add(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder: BaseRecyclerViewHolder<*> = when (viewType) {
            R.layout.offer_details -> PageViewHolder(view, userId)
            R.layout.offer_details_activity_loading -> OfferDetailsActivityLoadingViewHolder(view)
            R.layout.offer_details_activity_try_again -> OfferDetailsActivityTryAgainViewHolder(view)
            else -> EmptyDataHolder(view)
        }
        onHolderCreated(holder)
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*>, position: Int) {
        (holder as BaseRecyclerViewHolder<BaseRecyclerData>).onBind(mItems[position])
    }
}
