/*
 * Binds a featured listing card. Line limits for the title and price are chosen from whether the
 * price text holds a line break. The holder fills in the title, the price with its non-numeric
 * parts shrunk, the location and the image, then sets a click listener that publishes the bound
 * data through mSubject.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.action.SerpListingClickedAction
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedListingData

import java.util.regex.Pattern

class SerpFeaturedListingViewHolder(private val mView: View) : BaseRecyclerViewHolder<SerpFeaturedListingData>(mView) {
    override fun onBind(data: SerpFeaturedListingData) {
        super.onBind(data)
        // The title is reset to one line on every bind. When the price is null, the price view
        // keeps the line limits from its previous bind.
        mView.findViewById<TextView>(R.id.title)!!.minLines = 1
        mView.findViewById<TextView>(R.id.title)!!.maxLines = 1
        data.price?.let { price ->
            if (price.contains("\n")) {
                mView.findViewById<TextView>(R.id.title)!!.minLines = 1
                mView.findViewById<TextView>(R.id.title)!!.maxLines = 1
                mView.findViewById<TextView>(R.id.price)!!.minLines = 2
                mView.findViewById<TextView>(R.id.price)!!.maxLines = 2
            } else {
                mView.findViewById<TextView>(R.id.title)!!.minLines = 2
                mView.findViewById<TextView>(R.id.title)!!.maxLines = 2
                mView.findViewById<TextView>(R.id.price)!!.minLines = 1
                mView.findViewById<TextView>(R.id.price)!!.maxLines = 1
            }
        }
        // The title must be non-null here; a null price leaves the price view empty.
        mView.findViewById<TextView>(R.id.title)!!.text = data.title!!.trim()
        mView.findViewById<TextView>(R.id.price)!!.text = data.price?.let { setupPriceString(it.trim()) }
        // With a neighbourhood, the three-part location format is used; otherwise only region and
        // city.
        if (data.neighbourhood != null) {
            mView.findViewById<TextView>(R.id.location)!!.text = mView.context.getString(R.string.serp_featured_listing_location_full,
                    data.region, data.city, data.neighbourhood)
        } else {
            mView.findViewById<TextView>(R.id.location)!!.text = mView.context.getString(R.string.serp_featured_listing_location,
                    data.region, data.city)
        }
        // An empty or null image leaves the view's current image untouched.
        if (!TextUtils.isEmpty(data.image))
            mView.findViewById<SimpleDraweeView>(R.id.image)!!.setImageURI(data.image)
        mView.setOnClickListener(ListingClickListener(this, data))
    }

    // Shrinks every part of the price that is not digits or commas
    private fun setupPriceString(content: String): Spannable {
        // Each run of characters other than digits and commas is matched. For "$1,200/mo", the "$"
        // and "/mo" are drawn at 0.7 size.
        val p = Pattern.compile("[^0-9,]+")
        val s = SpannableString(content)
        val m = p.matcher(content)
        while (m.find()) {
            s.setSpan(RelativeSizeSpan(0.7f), m.start(), m.end(), 0)
        }
        return s
    }

    /**
     * The data is captured at bind time. Each bind sets a new listener that replaces the previous
     * one.
     */
    private class ListingClickListener(private val holder: SerpFeaturedListingViewHolder,
                                       private val data: SerpFeaturedListingData) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.mSubject.onNext(SerpListingClickedAction(data))
        }
    }
}
