/*
 * Binds a marketing banner row: the banner image goes into the round-corner view, and a tap on
 * that view opens the banner's url with an ACTION_VIEW intent. Each bind sets a new click listener
 * holding the current data in place of the old one, so a recycled holder opens the url of the row
 * it now shows.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import android.content.Intent
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.view.View
import com.bumptech.glide.Glide
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.data.MarketingBannerData
import com.lorvotro.mobile.widgets.RoundCornerImageView

class MarketingBannerViewHolder(val view: View) :
        BaseRecyclerViewHolder<MarketingBannerData>(view) {

    override fun onBind(data: MarketingBannerData) {
        super.onBind(data)

        // Loads the banner image into the view
        Glide.with(view).load(data.model.banner?.banner).into(view.findViewById<RoundCornerImageView>(R.id.bannerImageView)!!)
        view.findViewById<RoundCornerImageView>(R.id.bannerImageView)!!
                .setOnClickListener(MarketingBannerClickListener(this, data))
    }

    private class MarketingBannerClickListener(
            val viewHolder: MarketingBannerViewHolder, val bannerData: MarketingBannerData
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // With no banner or no url, the tap does nothing.
            bannerData.model.banner?.url?.let {
                ContextCompat.startActivity(viewHolder.view.context, Intent(Intent.ACTION_VIEW, Uri.parse(it)), null)
            }
        }
    }
}
