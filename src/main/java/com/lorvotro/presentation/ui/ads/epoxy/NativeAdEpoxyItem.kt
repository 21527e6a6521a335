/*
 * Binds one native ad card in a list. Each bind sends an ItemPositionAnalytics event, then styles
 * an optional badge and the card from color strings that badgeObject can override, and fills the
 * image, title, description and button. Colors go through Color.parseColor inside try blocks, so a
 * bad color string does not stop the bind. Taps on the button and on the whole card both go to
 * NativeAdClickListener and differ only in the last argument.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.AdItemBadgesObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.ad.NativeAdItemObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.applyBackground
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.util.EpoxyItem
import binding.ViewBindingDelegate
import analytics.properties.ItemPositionAnalytics
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty

class NativeAdEpoxyItem(
    private val item: NativeAdItemObject,
    private val badgeObject: AdItemBadgesObject,
    private val analytics: EventDispatcher?,
    onFullyVisible: (view: View, item: DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(R.layout.item_adapter_native_ad) {

    private val adapterNativeAdImage : AppCompatImageView by ViewBindingDelegate(this, R.id.adapter_native_ad_image)
    private val adapterNativeAdTitle : AppCompatTextView by ViewBindingDelegate(this, R.id.adapter_native_ad_title)
    private val adapterNativeAdDescription : AppCompatTextView by ViewBindingDelegate(this, R.id.adapter_native_ad_description)
    private val adapterNativeAdButton : MaterialButton by ViewBindingDelegate(this, R.id.adapter_native_ad_button)
    private val adapterNativeAdContainer : ConstraintLayout by ViewBindingDelegate(this, R.id.adapter_native_ad_container)

    private val adapterNativeAdBadgeImage : AppCompatImageView by ViewBindingDelegate(this, R.id.adapter_native_ad_badge_image)
    private val adapterNativeAdBadeTitle : AppCompatTextView by ViewBindingDelegate(this, R.id.adapter_native_ad_bade_title)
    private val adapterNativeAdBadgeContainer : LinearLayoutCompat by ViewBindingDelegate(this, R.id.adapter_native_ad_badge_container)

    override fun bindView(view: View) {
        item?.let { nativeAdItem ->

            analytics?.dispatch(
                ItemPositionAnalytics(
                    title = nativeAdItem.nativeAdObject?.title.orDefault("n/a"),
                    id = nativeAdItem.nativeAdObject?.id.toString(),
                    position = nativeAdItem.serpIndex,
                    1
                )
            )

            // The ad's own badge decides whether any badge is shown. badgeObject can only restyle
            // a badge that the ad already has.
            nativeAdItem.nativeAdObject?.nativeAdBadge?.let { nativeAdBadges ->
                adapterNativeAdBadgeContainer.setVisible()
                var backgroundColor = nativeAdBadges.backgroundColor
                var iconUrl = nativeAdBadges.icon
                var color = nativeAdBadges.color

                // An override replaces all three values at once, even the ones it leaves null. The
                // badge title still comes from the ad.
                badgeObject.nativeAdBadge?.let {
                    backgroundColor = it.backgroundColor
                    iconUrl = it.icon
                    color = it.color
                }

                // Color.parseColor throws on a string it can't parse. The catch logs and hides the
                // badge container, so no partly updated badge is shown.
                try {
                    val background = GradientDrawable().apply {
                        setColor(
                            Color.parseColor(backgroundColor)
                        )
                        cornerRadius =
                            adapterNativeAdBadeTitle.resources.getDimension(R.dimen.default_corner_radius)
                    }

                    adapterNativeAdBadgeContainer.applyBackground(background)

                    // A null or empty icon URL hides the icon, and the title keeps its place in
                    // the container.
                    if (iconUrl.isNotNullOrEmpty()) {
                        adapterNativeAdBadgeImage.setVisible()
                        adapterNativeAdBadgeImage.loadImageWithOptions(iconUrl)
                    } else {
                        adapterNativeAdBadgeImage.setGone()
                    }

                    if (nativeAdBadges.title.isNotNullOrEmpty()) {
                        adapterNativeAdBadeTitle.setVisible()
                        adapterNativeAdBadeTitle.text = nativeAdBadges.title
                        adapterNativeAdBadeTitle.setTextColor(Color.parseColor(color))
                    } else {
                        adapterNativeAdBadeTitle.setGone()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    adapterNativeAdBadgeContainer.setGone()
                }
            } ?: run {
                // The container is hidden on this path as well, so its visibility is set on every
                // bind.
                adapterNativeAdBadgeContainer.setGone()
            }

            adapterNativeAdImage.loadImageWithOptions(nativeAdItem.nativeAdObject?.image)

            // With no style on the ad, the card keeps whatever background and text colors it
            // already had.
            nativeAdItem.nativeAdObject?.nativeAdStyle?.let {
                var backgroundColor = it.backgroundColor
                var color = it.color
                var textColor = it.descriptionColor

                badgeObject.nativeAdStyle?.let {
                    backgroundColor = it.backgroundColor
                    color = it.color
                    textColor = it.descriptionColor
                }

                // Nothing here is hidden on failure, and steps before the throw stay applied. With
                // a bad description color, for example, the background and title color are set but
                // the description color is not.
                try {
                    val background = GradientDrawable().apply {
                        setColor(
                            Color.parseColor(backgroundColor)
                        )
                    }

                    adapterNativeAdContainer.applyBackground(background)
                    adapterNativeAdTitle.setTextColor(Color.parseColor(color))
                    adapterNativeAdDescription.setTextColor(Color.parseColor(textColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The title and description are each hidden when null or empty, so blank text takes no
            // space.
            if (nativeAdItem.nativeAdObject?.title.isNotNullOrEmpty()) {
                adapterNativeAdTitle.setVisible()
                adapterNativeAdTitle.text = nativeAdItem.nativeAdObject?.title
            } else {
                adapterNativeAdTitle.setGone()
            }

            if (nativeAdItem.nativeAdObject?.description.isNotNullOrEmpty()) {
                adapterNativeAdDescription.setVisible()
                adapterNativeAdDescription.text = nativeAdItem.nativeAdObject?.description
            } else {
                adapterNativeAdDescription.setGone()
            }

            if (nativeAdItem.nativeAdObject?.buttonText.isNotNullOrEmpty()) {
                adapterNativeAdButton.setVisible()
                adapterNativeAdButton.text = nativeAdItem.nativeAdObject?.buttonText
                // The tap is reported as a NativeAdAction to the list's observer.
                adapterNativeAdButton.setOnClickListener(NativeAdClickListener(this, nativeAdItem, 0))
            } else {
                // A button with no text is hidden, and a tap on the card still reaches the
                // container listener below.
                adapterNativeAdButton.setGone()
            }

            // The button passes 0 and the container passes 1, which lets the listener tell the two
            // taps apart.
            adapterNativeAdContainer.setOnClickListener(NativeAdClickListener(this, nativeAdItem, 1))
        }
    }
}
