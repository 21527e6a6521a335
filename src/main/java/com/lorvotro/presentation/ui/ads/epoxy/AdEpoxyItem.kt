/*
 * Binds one ad listing into a card layout and reports the user's taps. When bindView runs, it
 * fills in the title, price and content description from the AdObject. It then goes through each
 * optional part (location, sort text, separator, media, shop logo, certificate, price tag,
 * discount chip, title icon and badge), showing the part when its data is present and hiding it
 * otherwise. Colors arrive as strings and pass through Color.parseColor, so a malformed value
 * throws during binding. Analytics go to the optional EventDispatcher, and every tap is also
 * pushed to mSubject as an AdAction.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import binding.ViewBindingDelegate
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.AdItemBadgesObject
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.applyBackground
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.visible
import com.lorvotro.presentation.common.util.EpoxyItem
import analytics.event.IndexedEventProvider
import analytics.event.ParameterizedEventProvider
import com.lorvotro.presentation.ui.ads.fragment.adapter.AdAction
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty

/**
 * The badgeObject constructor value is the source of the dark secure badge override; the ad's own
 * badge comes from item.
 */
class AdEpoxyItem(
    val item: AdObject,
    val badgeObject: AdItemBadgesObject,
    val analyticsTracker: EventDispatcher? = null,
    val trackable: Boolean = false,
    onFullyVisible: (View, DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(R.layout.item_ad) {

    // Each view is looked up by its id in R.layout.item_ad through ViewBindingDelegate.
    private val adapterAdPriceTagTitle: AppCompatTextView by ViewBindingDelegate(this, R.id.priceTagTitle)
    private val adapterAdShopImage: AppCompatImageView by ViewBindingDelegate(this, R.id.shopLogo)
    private val adapterAdImg: AppCompatImageView by ViewBindingDelegate(this, R.id.adImage)
    private val adapterAdPriceTagIcon: AppCompatImageView by ViewBindingDelegate(this, R.id.priceTagIcon)
    private val adCertificateBadgeIcon: AppCompatImageView by ViewBindingDelegate(this, R.id.certificateBadgeIcon)
    private val chipDiscountImage: AppCompatImageView by ViewBindingDelegate(this, R.id.discountImage)
    private val adBadgeIcon: AppCompatImageView by ViewBindingDelegate(this, R.id.badgeIcon)
    private val adapterAdTitleBadge: AppCompatImageView by ViewBindingDelegate(this, R.id.titleBadge)
    private val adapterAdSeparator: AppCompatTextView by ViewBindingDelegate(this, R.id.separator)
    private val adapterAdTxtPrice: AppCompatTextView by ViewBindingDelegate(this, R.id.priceText)
    private val adCertificateBadgeTitle: AppCompatTextView by ViewBindingDelegate(this, R.id.certificateBadgeTitle)
    private val adBadgeTitle: AppCompatTextView by ViewBindingDelegate(this, R.id.badgeTitle)
    private val chipDiscountTitle: AppCompatTextView by ViewBindingDelegate(this, R.id.discountTitle)
    // This is the only public view handle; inside bindView it also supplies the Context for
    // loading the discount chip drawable.
    val adapterAdTime: AppCompatTextView by ViewBindingDelegate(this, R.id.timeText)
    private val adapterAdLocation: AppCompatTextView by ViewBindingDelegate(this, R.id.locationText)
    private val adapterAdTxtTitle: AppCompatTextView by ViewBindingDelegate(this, R.id.titleText)
    private val adBadgeGroup: Group by ViewBindingDelegate(this, R.id.badgeGroup)
    private val chipDiscount: LinearLayout by ViewBindingDelegate(this, R.id.discountChip)
    private val adapterAd: CardView by ViewBindingDelegate(this, R.id.adCard)
    private val adapterAdSecureBadgeBackground: View by ViewBindingDelegate(this, R.id.secureBadgeBackground)
    private val adapterAdImagesCount: AppCompatTextView by ViewBindingDelegate(this, R.id.imagesCountText)
    private val adapterAdVideoThumbnailIcon: AppCompatImageView by ViewBindingDelegate(this, R.id.videoThumbnailIcon)
    private val adapterAdCertificateGroup: Group by ViewBindingDelegate(this, R.id.certificateGroup)

    // Each part sets its visibility in both directions, so the result never depends on what the
    // view showed before this call. Inside apply, this refers to the AdObject, not the item
    // wrapper.
    override fun bindView(view: View) {
        item?.apply {
            // An event is dispatched on every bind of an ad that has a serpIndex, not once per ad.
            serpIndex?.let {
                analyticsTracker?.dispatch(ParameterizedEventProvider(this))
            }
            adapterAdTxtTitle.text = title
            adapterAdTxtPrice.text = priceString
            view.contentDescription = view.context.getString(R.string.ad_item_content_description, id)

            // Only trackable items send the click event.
            adapterAd.setOnClickListener {
                if (trackable) {
                    analyticsTracker?.dispatch(IndexedEventProvider(22))
                }
                // This is sent on every tap, whether or not the ad is trackable; the action
                // carries the AdObject itself plus its isBumped flag.
                mSubject.onNext(AdAction(this, isBumped))
            }

            humanReadableLocation?.let {
                adapterAdLocation.visible()
                adapterAdLocation.text = it
            } ?: adapterAdLocation.gone()

            sortInfo?.let {
                adapterAdTime.visible()
                adapterAdTime.text = it
            } ?: adapterAdTime.gone()

            // A null separatorMessage becomes an empty string, so both null and empty hide the
            // separator.
            if (separatorMessage.orEmpty().length > 0) {
                adapterAdSeparator.text = separatorMessage
                adapterAdSeparator.visible()
            } else adapterAdSeparator.gone()

            // A video thumbnail takes priority over the image count.
            adapterAdVideoThumbnailIcon.setVisibleOrGone(item.videoThumbnail.isNotNullOrEmpty())

            // For example, with no video thumbnail and imagesCount 3, the count shows "3". With
            // any non-blank videoThumbnail, the count is hidden and the video icon shows instead.
            // The text is still set either way.
            val isImagesCountVisible = item.videoThumbnail.isNullOrBlank() && item.imagesCount.orZero() > 0
            adapterAdImagesCount.setVisibleOrGone(isImagesCountVisible)
            adapterAdImagesCount.text = item.imagesCount.toString()
            // The Elvis operator falls back only on null, so an empty or blank videoThumbnail is
            // still loaded in place of thumbImageURL.
            adapterAdImg.loadImageWithOptions(item.videoThumbnail ?: item.thumbImageURL)

            adapterAdShopImage.apply {
                shopLogo?.let {
                    visible()
                    loadImageWithOptions(it, roundCorners = 8)
                } ?: gone()
            }
            // The title and icon are read again from item.certificate rather than from the let
            // value.
            certificate?.let {
                adapterAdCertificateGroup.visible()
                adCertificateBadgeTitle.text = item.certificate?.text
                adCertificateBadgeIcon.loadImageWithOptions(item.certificate?.icon)
            } ?: adapterAdCertificateGroup.gone()

            priceTag?.let {
                adapterAdPriceTagIcon.visible()
                adapterAdPriceTagTitle.visible()
                adapterAdPriceTagTitle.text = it.label
                // When color is null, the title keeps whatever text color it already had.
                it.color?.let { color ->
                    adapterAdPriceTagTitle.setTextColor(Color.parseColor(color))
                }
                adapterAdPriceTagIcon.loadImageWithOptions(it.icon)
            } ?: run {
                adapterAdPriceTagIcon.gone()
                adapterAdPriceTagTitle.gone()
            }

            // This sets the chip background, the optional icon and the title.
            tags?.let { tag ->
                // Without the chip background the discount chip is left untouched
                val drawable = ContextCompat.getDrawable(adapterAdTime.context, R.drawable.background_discount_chip)
                    ?: return@let
                // mutate() gives this drawable its own state, so tinting it doesn't change other
                // users of the same drawable resource.
                val wrappedDrawable = DrawableCompat.wrap(drawable.mutate())
                tag.color?.let { tagColor ->
                    DrawableCompat.setTint(wrappedDrawable, Color.parseColor(tagColor))
                }
                ViewCompat.setBackground(chipDiscount, wrappedDrawable)

                // The literal string "null" counts as no icon, just like a real null.
                tag.icon?.takeIf { it != "null" }?.let {
                    chipDiscountImage.visible()
                    chipDiscountImage.loadImageWithOptions(tag.icon)
                } ?: chipDiscountImage.gone()

                chipDiscountTitle.text = tag.title
                chipDiscount.visible()
            } ?: chipDiscount.gone()

            // Only the first title icon is shown; a null or empty list hides the badge.
            titleIcons?.firstOrNull()?.let {
                adapterAdTitleBadge.loadImageWithOptions(it)
                adapterAdTitleBadge.visible()
            } ?: adapterAdTitleBadge.gone()

            // This lambda parameter shadows the constructor's badgeObject, so this@AdEpoxyItem is
            // needed below to reach the constructor value. A non-null badge is still hidden when
            // hasBadge() returns false.
            badge?.let { badgeObject ->
                if (!item.hasBadge()) {
                    adBadgeGroup.gone()
                    return@let
                }

                adBadgeGroup.visible()
                var backgroundColor = badgeObject.backgroundColor
                var badgeColor = badgeObject.color
                var iconUrl = badgeObject.icon

                // When darkSecureBadge is present, it replaces all three of the background color,
                // icon and text color. The title still comes from the ad's own badge.
                this@AdEpoxyItem.badgeObject.darkSecureBadge?.let { secureBadge ->
                    backgroundColor = secureBadge.backgroundColor
                    iconUrl = secureBadge.icon
                    badgeColor = secureBadge.color
                }
                val shape = GradientDrawable()
                // The badge background is rebuilt as a new rounded GradientDrawable on every bind,
                // using the small corner radius dimension.
                shape.setColor(Color.parseColor(backgroundColor))
                shape.cornerRadius = adBadgeTitle.resources.getDimension(R.dimen.corner_radius_small)
                adapterAdSecureBadgeBackground.applyBackground(shape)

                adBadgeTitle.setTextColor(Color.parseColor(badgeColor))
                adBadgeIcon.loadImageWithOptions(iconUrl)
                // The title is set last, after the text color and icon, using the ad badge's
                // title.
                adBadgeTitle.text = badgeObject.title
            } ?: adBadgeGroup.gone()
        }
    }
}
