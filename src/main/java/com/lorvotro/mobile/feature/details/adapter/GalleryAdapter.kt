package com.lorvotro.mobile.feature.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.details.holder.OfferDetailsImageGalleryViewHolder

/**
 * The pages of an offer's image gallery (used by the gallery row holder): one
 * image row per item; mCreateListener runs once for each new row.
 */
class GalleryAdapter(private val offerId: Long,
                     private val mCreateListener: (BaseRecyclerViewHolder<BaseRecyclerData>) -> Unit) : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = OfferDetailsImageGalleryViewHolder(itemView, offerId)
        mCreateListener.invoke(holder)
        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*>, position: Int) {
        (holder as OfferDetailsImageGalleryViewHolder).onBind(mItems[position])
    }
}
