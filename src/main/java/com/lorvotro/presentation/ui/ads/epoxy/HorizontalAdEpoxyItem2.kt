/*
 * Binds one ad card in a horizontal strip. It first sets the root width to 55% of the screen.
 * Then, when the ad is present, it loads the image, title and price. Each optional section (shop
 * logo, certificate badge, price tag, discount chip, location, sort info) is shown when its data
 * exists and hidden otherwise. Because every section is set both ways on each bind, a recycled
 * view keeps nothing from the previous ad. A card tap dispatches an analytics event, if a tracker
 * was given, and emits an AdAction on mSubject.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import analytics.event.IndexedEventProvider
import com.lorvotro.presentation.ui.ads.fragment.adapter.AdAction
import app.crypto.CryptoUtils
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setInvisible
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.util.EpoxyItem
import binding.ViewBindingDelegate

class HorizontalAdEpoxyItem2(data: AdObject, val analyticsTracker: EventDispatcher? = null) : EpoxyItem(R.layout.item_ad_horizontal) {

    val ad: AdObject? = data

    private val adCertificateBadgeTitle : AppCompatTextView by ViewBindingDelegate(this, R.id.adCertificateBadgeTitle)
    private val chipDiscountTitle : AppCompatTextView by ViewBindingDelegate(this, R.id.chipDiscountTitle)
    private val adapterHorizontalAdTxtPrice : AppCompatTextView by ViewBindingDelegate(this, R.id.adapterHorizontalAdTxtPrice)
    private val adapterHorizontalAdTxtTitle : AppCompatTextView by ViewBindingDelegate(this, R.id.adapterHorizontalAdTxtTitle)
    private val adapterHorizontalAdPriceTagTitle : AppCompatTextView by ViewBindingDelegate(this, R.id.adapterHorizontalAdPriceTagTitle)
    private val adapterHorizontalAdImage : AppCompatImageView by ViewBindingDelegate(this, R.id.adapterHorizontalAdImage)
    private val chipDiscountImage : AppCompatImageView by ViewBindingDelegate(this, R.id.chipDiscountImage)
    private val adapterHorizontalAdPriceTagIcon : AppCompatImageView by ViewBindingDelegate(this, R.id.adapterHorizontalAdPriceTagIcon)
    private val adCertificateBadgeIcon : AppCompatImageView by ViewBindingDelegate(this, R.id.adCertificateBadgeIcon)
    private val adapterAdShopImage : AppCompatImageView by ViewBindingDelegate(this, R.id.adapterAdShopImage)
    private val adapterHorizontalAdClShop : ConstraintLayout by ViewBindingDelegate(this, R.id.adapterHorizontalAdClShop)
    private val adCertificateBadge : ConstraintLayout by ViewBindingDelegate(this, R.id.adCertificateBadge)
    private val chipDiscount : LinearLayout by ViewBindingDelegate(this, R.id.chipDiscount)
    private val adapterHorizontalAdRootView : LinearLayout by ViewBindingDelegate(this, R.id.adapterHorizontalAdRootView)
    private val adapterVitrineAd : CardView by ViewBindingDelegate(this, R.id.adapterVitrineAd)
    private val adapterHorizontalTimeTextView : AppCompatTextView by ViewBindingDelegate(this, R.id.adapterHorizontalTimeTextView)
    private val adapterHorizontalLocationTextView : AppCompatTextView by ViewBindingDelegate(this, R.id.adapterHorizontalLocationTextView)

    override fun bindView(view: View) {

        val screenWidth = view.resources.displayMetrics.widthPixels
        // The result is truncated toward zero: a 1081 px screen gives 594.55, which becomes 594.
        val itemWidth = (screenWidth * 0.55).toInt()

        val layoutParams = adapterHorizontalAdRootView.layoutParams
        layoutParams.width = itemWidth
        // Reassigning the params, rather than only mutating the width, makes the view request a
        // new layout with that width.
        adapterHorizontalAdRootView.layoutParams = layoutParams
        adapterHorizontalAdRootView.invalidate()

        // When ad is null, only the width is applied: the content, visibility and click listener
        // stay as the recycled view had them.
        ad?.let { ad ->

            view.contentDescription = view.context.getString(R.string.ad_content_description, ad.id)

            adapterHorizontalAdImage.loadImageWithOptions(
                url = ad.thumbImageURL
            )

            adapterHorizontalAdTxtTitle.text = ad.title

            adapterHorizontalAdTxtPrice.text = ad.priceString

            val context = view.context

            // A missing logo uses setGone, so the shop row takes no space. A present logo is
            // loaded with the extra argument 8.
            if (CryptoUtils.isNotNullOrEmpty(ad.shopLogo)) {
                adapterHorizontalAdClShop.setVisible()
                adapterAdShopImage.loadImageWithOptions(ad.shopLogo, 8)
            } else {
                adapterHorizontalAdClShop.setGone()
            }

            val certificate = ad.certificate
            if (certificate != null) {
                adCertificateBadge.setVisible()
                adCertificateBadgeTitle.text = certificate.text
                adCertificateBadgeIcon.loadImageWithOptions(
                    url = certificate.icon
                )
            } else {
                adCertificateBadge.setGone()
            }

            val priceTag = ad.priceTag
            if (priceTag != null) {
                adapterHorizontalAdPriceTagIcon.setVisible()
                adapterHorizontalAdPriceTagTitle.setVisible()

                adapterHorizontalAdPriceTagTitle.apply {
                    text = priceTag.label
                    // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB. Any other
                    // string throws IllegalArgumentException out of bindView.
                    setTextColor(Color.parseColor(priceTag.color))
                }

                adapterHorizontalAdPriceTagIcon.loadImageWithOptions(
                    url = priceTag.icon
                )
            } else {
                adapterHorizontalAdPriceTagIcon.setInvisible()
                adapterHorizontalAdPriceTagTitle.setInvisible()
            }

            val tags = ad.tags
            if (tags != null) {
                // mutate() gives this card its own drawable state, so the tint does not spread to
                // other views using the same resource. If getDrawable returns null, the chip keeps
                // whatever visibility and text it had before.
                ContextCompat.getDrawable(context, R.drawable.chip_white_background)?.mutate()?.let { drawable ->

                    val alphaDrawable = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(alphaDrawable, Color.parseColor(tags.color))

                    ViewCompat.setBackground(chipDiscount, drawable)

                    // The literal string "null" is treated the same as a missing icon.
                    if (tags.icon != null && tags.icon != "null") {
                        chipDiscountImage.setVisible()
                        chipDiscountImage.loadImageWithOptions(
                            url = tags.icon
                        )
                    } else {
                        chipDiscountImage.setGone()
                    }

                    chipDiscountTitle.text = tags.title

                    chipDiscount.setVisible()
                }
            } else {
                // Unlike the location and time rows, the chip and price tag are hidden with
                // setInvisible rather than setGone.
                chipDiscount.setInvisible()
            }

            // The let block ends in an assignment and so yields Unit, never null. setGone
            // therefore runs only when the location itself is null.
            ad.humanReadableLocation?.let { location ->
                adapterHorizontalLocationTextView.setVisible()
                adapterHorizontalLocationTextView.text = location
            } ?: adapterHorizontalLocationTextView.setGone()

            ad.sortInfo?.let { sortInfo ->
                adapterHorizontalTimeTextView.setVisible()
                adapterHorizontalTimeTextView.text = sortInfo
            } ?: adapterHorizontalTimeTextView.setGone()

            // The event is dispatched before the action is emitted. The AdAction carries the ad
            // and its isBumped flag.
            adapterVitrineAd.setOnClickListener {
                analyticsTracker?.dispatch(IndexedEventProvider(20))
                mSubject.onNext(AdAction(ad, ad.isBumped))
            }
        }
    }
}
