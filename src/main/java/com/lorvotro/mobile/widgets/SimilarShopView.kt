/*
 * Shows a similar-shop card with a title, a location line and a cover image, all set through
 * setShopData from one data object that may be null.
 */
package com.lorvotro.mobile.widgets

import android.content.Context
import android.support.design.card.MaterialCardView
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.load.resource.bitmap.n
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.OfferDetailsSimilarShopData
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView

class SimilarShopView : MaterialCardView {

    private var shopData: OfferDetailsSimilarShopData? = null

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        inflate(context, R.layout.widget_similar_shop, this)
        setCardBackgroundColor(n.a(context, R.color.White))
        // Draws the selectable_item_background drawable over the card's content.
        foreground = ContextCompat.getDrawable(context, R.drawable.selectable_item_background)
    }

    fun setShopData(shopData: OfferDetailsSimilarShopData?) {
        this.shopData = shopData
        // Falls back to the slug when there is no title
        val locationTextView = findViewById<TextView>(R.id.locationTextView)!!
        findViewById<TextView>(R.id.titleTextView)!!.run {
            text = shopData?.title ?: shopData?.slug
        }

        // run yields Unit for any non-null location, so the elvis branch runs only when the data
        // or its location is null, and INVISIBLE keeps the row's space reserved.
        shopData?.location?.run {
            locationTextView.visibility = View.VISIBLE
            locationTextView.text = this
        } ?: locationTextView.run { visibility = View.INVISIBLE }
        findViewById<SimpleDraweeView>(R.id.shopCoverImageView)!!.run { setImageURI(shopData?.image) }
    }

}
