/*
 * Binds a horizontal ad section made of a title, an action button, an icon and a nested horizontal
 * list of ads. bindView copies fields from the HorizontalAdsObject onto views that EpoxyViewBinder
 * looks up by id. It then rebuilds the nested EpoxyRecyclerView, where each AdEpoxyModel is added
 * and then passed to the caller's modelBuilder. When horizontalAds is null, nothing is bound.
 */
package com.lorvotro.presentation.ui.home.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import binding.EpoxyViewBinder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvotro.domain.entity.ad.HorizontalAdsObject
import com.lorvotro.presentation.common.extension.loadImageFromUrl
import com.lorvotro.presentation.common.utils.EpoxyItem
import listeners.HorizontalAdClickListener
import models.AdEpoxyModel
import resources.R
import text.hasValue
import views.showIf
import kotlin.reflect.KFunction

class HorizontalAdEpoxyItem(
        private val horizontalAds: HorizontalAdsObject?,
        private val modelBuilder: KFunction<Unit>
) : EpoxyItem(R.layout.adapter_ads_horizontal) {

    private val horizontalAdsTitle: AppCompatTextView by EpoxyViewBinder(this, R.id.horizontalAdsTitle)

    private val horizontalAdsButton: AppCompatButton by EpoxyViewBinder(this, R.id.horizontalAdsActionButton)

    private val horizontalAdsIcon: AppCompatImageView by EpoxyViewBinder(this, R.id.horizontalAdsIcon)

    private val adapterHorizontalAdsList: EpoxyRecyclerView by EpoxyViewBinder(this, R.id.adapterHorizontalAdsList)

    override fun bindView(view: View) {
        if (horizontalAds != null) {
            horizontalAdsTitle.text = horizontalAds.title
            // Only the button's visibility depends on buttonLink; its text and click listener are
            // set either way.
            horizontalAdsButton.showIf(horizontalAds.buttonLink != null)
            horizontalAdsButton.text = horizontalAds.buttonTitle
            horizontalAdsButton.setOnClickListener(HorizontalAdClickListener(this, horizontalAds))

            // The icon is hidden when it has no value, but the image load below is still called.
            horizontalAdsIcon.showIf(horizontalAds.icon.hasValue())
            horizontalAdsIcon.loadImageFromUrl(horizontalAds.icon)

            // A null ads list leaves the nested list as it was bound before.
            horizontalAds.ads?.let { ads ->
                adapterHorizontalAdsList.a()
                // The block rebuilds the nested list's full set of models each time the controller
                // runs it.
                adapterHorizontalAdsList.withModels {
                    ads.map {
                        AdEpoxyModel(it).apply {
                            // The id comes from the ad's hashCode, so two ads with the same hash
                            // share an id.
                            id(it.hashCode())
                            // The model is registered with the controller before modelBuilder sees
                            // it, so the builder works on an already added model.
                            addInternal(this)
                            // the builder is handed over as a function reference taking the model
                            (modelBuilder as (AdEpoxyModel) -> Unit)(this)
                        }
                    }
                }
            }
        }
    }
}
