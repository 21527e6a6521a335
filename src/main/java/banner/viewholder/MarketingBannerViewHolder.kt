/*
 * Shows a marketing banner whose root view is itself a RoundCornerImageView. On each bind,
 * bindBanner dispatches an impression event, loads the banner image with FitCenter, and hands taps
 * to an ActionClickListener that holds this holder and the banner.
 */
package banner.viewholder

import android.view.View
import app.adapter.actions.ActionClickListener
import app.analytics.events.TwoFieldEvent as MarketingBannerImpressionEvent
import app.support.ViewBindingHolder
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.widget.RoundCornerImageView

class MarketingBannerViewHolder(view: View, val analytics: EventDispatcher?) : ViewHolderBase(view) {
    /**
     * The root view must be a RoundCornerImageView, or this cast throws when the holder is built.
     */
    val binding = ViewBindingHolder(5, view as RoundCornerImageView, view)
    override fun getLayoutId(): Int = R.layout.layout_marketing_banner

    fun bindBanner(marketingBanner: MarketingBannerObject?) {
        // A null banner leaves the view untouched: no impression event, no image load and no click
        // listener.
        if (marketingBanner != null) {
            analytics?.dispatch(MarketingBannerImpressionEvent(marketingBanner.title, marketingBanner.id, 1))
            val img = binding.secondary as RoundCornerImageView

            img.loadImageWithOptions(url = marketingBanner.banner, transformation = FitCenter())

            img.setOnClickListener(ActionClickListener(2, this, marketingBanner))
        }
    }

}
