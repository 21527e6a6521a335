/*
 * Fills a card with one shop's logo, name, description, location and offer count. The card
 * inflates its own layout once at construction, and setShop then finds each child by id on every
 * call and writes the model's fields into it.
 */
package com.lorvotro.mobile.widgets

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.load.resource.bitmap.n
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.allShops.ShopModel
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView

class ShopView : CardView {
    /**
     * Holds the last model passed to setShop, including null; nothing in this class reads it back.
     */
    private var shop: ShopModel? = null

    // Attached directly to this card, so the lookups below find the inflated children.
    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        LayoutInflater.from(context).inflate(R.layout.widget_shop, this, true)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.background))
    }

    fun setShop(shop: ShopModel?) {
        this.shop = shop
        // A null shop leaves every child showing whatever it was last given, since nothing is
        // cleared here.
        if (shop != null) {
            // Each !! throws if the widget_shop layout lacks that id.
            val offerCountTextView = findViewById<TextView>(R.id.offerCountTextView)!!
            val offerLabelTextView = findViewById<TextView>(R.id.offerLabelTextView)!!
            n.a(findViewById<SimpleDraweeView>(R.id.shopImageView)!!, shop.shopLogo)

            findViewById<TextView>(R.id.shopTitleTextView)!!.setText(shop.shopName)

            findViewById<TextView>(R.id.shopTagLineTextView)!!.setText(shop.description)

            findViewById<TextView>(R.id.shopAddressTextView)!!.setText(shop.location)

            // Count and label show for any known count except zero, and both hide when the count is
            // missing or exactly 0.
            if(shop.adCount != null && shop.adCount != 0) {
                offerCountTextView.setText(shop.adCount.toString())
                offerCountTextView.setVisibility(View.VISIBLE)
                offerLabelTextView.setVisibility(View.VISIBLE)
                }else{
                    offerCountTextView.setVisibility(View.GONE)
                    offerLabelTextView.setVisibility(View.GONE)
            }


        }
    }

}
