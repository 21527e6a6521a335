/*
 * Binds a marketing banner image. Each bind dispatches a TwoFieldEvent with the banner's title and
 * id and loads the banner scaled with FitCenter. When both dimensions are positive, it also queues
 * a SwitchTask on the image view. A click emits a MarketingBannerAction that wraps the item onto
 * mSubject.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.analytics.events.TwoFieldEvent
import binding.ViewBindingDelegate
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImage
import com.lorvotro.presentation.common.util.EpoxyItem
import action.MarketingBannerAction
import app.tasks.SwitchTask
import com.bumptech.glide.load.resource.bitmap.FitCenter

class MarketingBannerEpoxyItem(
    val item: MarketingBannerObject,
    val analyticsTracker: EventDispatcher?,
    onFullyVisible: (adapterPosition: View, ad: DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(R.layout.row_marketing_banner) {

    private val bannerImageView: AppCompatImageView by ViewBindingDelegate(this, R.id.bannerImageView)

    override fun bindView(view: View) {
        item?.run {
            analyticsTracker?.dispatch(
                TwoFieldEvent(
                    firstParam = title,
                    secondParam = id,
                    type = 1
                )
            )
            bannerImageView.loadImage(
                banner,
                transformation = FitCenter()
            )
            // Both width and height must be non-null and greater than zero; for example, a width
            // of 0 or a null height skips the task.
            if (width != null && height != null && width!! > 0 && height!! > 0) {
                // Posting puts the task on the view's UI queue, so it runs after bindView returns
                // rather than during binding.
                bannerImageView.post(SwitchTask(bannerImageView, 14, height!!, width!!))

            }
            // Inside run, this is the item, so the action carries the full banner object.
            bannerImageView.setOnClickListener { mSubject.onNext(MarketingBannerAction(this)) }
        }
    }
}
