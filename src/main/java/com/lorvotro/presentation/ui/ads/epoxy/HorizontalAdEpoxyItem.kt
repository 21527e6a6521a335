/*
 * Binds one horizontal ad row. Each bind sends an analytics event, colours the row by
 * data.subType, and fills in the title, an optional button and an optional icon. It then rebuilds
 * a nested Epoxy list with one HorizontalAdEpoxyItem2 per entry in data.ads. A button click emits
 * a DeepLinkAction carrying the whole data object onto mSubject. After each nested model is added,
 * it is handed to call, which must accept a HorizontalAdEpoxyItem2 for the cast to succeed.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import analytics.event.IndexedEventProvider
import binding.ViewBindingDelegate
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.ad.HorizontalAdsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImage
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.util.EpoxyItem
import kotlin.reflect.KFunction
import com.lorvotro.presentation.ui.ads.fragment.adapter.DeepLinkAction
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty

class HorizontalAdEpoxyItem(
    val data: HorizontalAdsObject,
    val call: KFunction<Unit>,
    val analyticsTracker: EventDispatcher? = null,
    onFullyVisible: (adapterPosition: View, ad: DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(R.layout.row_horizontal_ads) {

    private val horizontalAdsTitle: AppCompatTextView by ViewBindingDelegate(this, R.id.horizontalAdsTitle)

    private val horizontalAdsButton: AppCompatButton by ViewBindingDelegate(this, R.id.horizontalAdsButton)

    private val horizontalAdsIcon: AppCompatImageView by ViewBindingDelegate(this, R.id.horizontalAdsIcon)

    private val adapterHorizontalAdsList: EpoxyRecyclerView by ViewBindingDelegate(this, R.id.adapterHorizontalAdsList)

    override fun bindView(view: View) {
        // The event is dispatched on every bind, so it is sent again each time the row is recycled
        // and rebound.
        analyticsTracker?.dispatch(IndexedEventProvider(19))
        when {
            // Only the subTypes "vip" and "special" give the row the backgroundFast colour; any
            // other value, including null, gives primaryInverted. The list background and the
            // title colour are the same in both branches.
            arrayOf("vip", "special").contains(data.subType) -> {
                view.setBackgroundResource(R.color.backgroundFast)
                adapterHorizontalAdsList.setBackgroundResource(R.color.backgroundFast)
                horizontalAdsTitle.setTextColor(ContextCompat.getColor(view.context,R.color.gray1))
            }
            else -> {
                view.setBackgroundResource(R.color.primaryInverted)
                adapterHorizontalAdsList.setBackgroundResource(R.color.backgroundFast)
                horizontalAdsTitle.setTextColor(ContextCompat.getColor(view.context,R.color.gray1))
            }
        }
        horizontalAdsTitle.text = data.title
        // The button is shown only when buttonLink is non-null, but its title is set either way.
        horizontalAdsButton.setVisibleOrGone(data.buttonLink != null)
        horizontalAdsButton.text = data.buttonTitle
        horizontalAdsButton.setOnClickListener {
            mSubject.onNext(DeepLinkAction().apply {
                this.ad = data
            })
        }
        // The icon is hidden when it is null or empty, yet loadImage is still called with that
        // value.
        horizontalAdsIcon.setVisibleOrGone(data.icon.isNotNullOrEmpty())
        horizontalAdsIcon.loadImage(data.icon)
        // The inner list is cleared, and rebuilt only when ads is non-null.
        adapterHorizontalAdsList.clear()
        data.ads?.let { ads ->
            adapterHorizontalAdsList.withModels {
                ads.map {
                    val model = HorizontalAdEpoxyItem2(it, analyticsTracker)
                    // Epoxy identifies each nested model by the ad's hashCode.
                    model.id(it.hashCode())
                    model.addTo(this)
                    // hands every bound model to the caller's callback
                    (call as (HorizontalAdEpoxyItem2) -> Unit).invoke(model)
                }
            }
        }
    }

}
