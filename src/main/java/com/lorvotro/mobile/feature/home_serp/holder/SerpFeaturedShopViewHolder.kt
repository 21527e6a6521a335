/*
 * Shows one featured shop card and turns a tap on it into a shop-clicked action carrying that
 * shop's id, sent through this holder's subject.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.action.SerpShopClickedAction
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedShopData

class SerpFeaturedShopViewHolder(private val mView: View) : BaseRecyclerViewHolder<SerpFeaturedShopData>(mView) {

    override fun onBind(data: SerpFeaturedShopData) {
        super.onBind(data)
        val title = mView.findViewById<TextView>(R.id.title)
        // The safe call leaves a null title null instead of trimming it; location below is handled
        // the same way.
        title!!.text = data.title?.trim()

        val location = mView.findViewById<TextView>(R.id.location)
        location!!.text = data.location?.trim()

        // TextUtils.isEmpty is true for both null and zero-length strings, so an image is
        // requested only for a non-empty URI.
        if (!TextUtils.isEmpty(data.image))
            mView.findViewById<SimpleDraweeView>(R.id.image)!!.setImageURI(data.image)

        // The listener is replaced on each bind so it captures the shop id of the data bound now.
        mView.setOnClickListener {
            mSubject.onNext(SerpShopClickedAction(data.shopId))
        }
    }
}
