/*
 * Shows one text row per CertificateRequestItemData, inflating whichever layout the item's type
 * names, since the base adapter uses that type as the view type. Every type gets an ItemHolder, so
 * each such layout needs a TextView with id title.
 */
package com.lorvotro.mobile.feature.details.certificateRequest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.adapter.BaseRecyclerAdapter
import com.lorvotro.mobile.feature.details.certificateRequest.data.CertificateRequestItemData
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder

/**
 * The certificate request screen's description list (see CertificateRequestActivity):
 * one row of text per [CertificateRequestItemData].
 */
class CertificateRequestAdapter : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> =
            ItemHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    /**
     * Any other item type throws on this cast.
     */
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*>, position: Int) {
        (holder as ItemHolder).onBind(mItems[position] as CertificateRequestItemData)
    }

    class ItemHolder(view: View) : BaseRecyclerViewHolder<CertificateRequestItemData>(view) {
        /**
         * A layout lacking that view fails here, when the holder is made, not at bind.
         */
        private val title: TextView = view.findViewById<TextView>(R.id.title)!!

        override fun onBind(data: CertificateRequestItemData) {
            super.onBind(data)
            title.text = data.title
        }
    }
}
