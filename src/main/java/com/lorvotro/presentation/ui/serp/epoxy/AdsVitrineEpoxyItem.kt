/*
 * Binds a showcase of ads in the results list. It dispatches an analytics event, sets the title
 * and an optional icon, and fills a nested EpoxyRecyclerView with one AdEpoxyItem per ad. Each ad
 * model is passed to call right after it is added, so the caller can work with every nested model.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import analytics.event.IndexedEventProvider
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.AdItemBadgesObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.ad.VitrinAdsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.AdEpoxyItem
import kotlin.reflect.KFunction

class AdsVitrineEpoxyItem(
    data: VitrinAdsObject,
    val call: KFunction<Unit>,
    val adItemBadgesObject: AdItemBadgesObject,
    val analyticsTracker: EventDispatcher?=null,
    onFullyVisible: ((View, DomainObject) -> Unit) = { _, _ -> }
) :
    EpoxyItem(data, R.layout.item_ads_vitrine) {

    val vitrinAds: VitrinAdsObject = data

    private val adapterVitrineAds by bind<EpoxyRecyclerView>(R.id.adapterVitrineAds)
    private val titleTextView by bind<AppCompatTextView>(R.id.titleTextView)
    private val iconImageView by bind<AppCompatImageView>(R.id.iconImageView)

    override fun bindView(view: View) {
        // Runs on every bind, so rebinding dispatches the event again; nothing is sent when
        // analyticsTracker is null.
        analyticsTracker?.dispatch(IndexedEventProvider(21))

        vitrinAds?.also {
            // A whitespace-only title counts as blank and gets the default string.
            if (it.title.isNotBlank()) {
                titleTextView.text = it.title
            }else{
                titleTextView.text = view.context.getString(R.string.ads_vitrine_initial_text)
            }

            // A blank icon hides the image view rather than loading an empty path.
            if (it.icon.isNotBlank()){
                iconImageView.visibility = View.VISIBLE
                iconImageView.loadImageWithOptions(it.icon)
            }else{
                iconImageView.visibility = View.GONE
            }
            // The nested list is reset before new models are built for this bind.
            adapterVitrineAds.clear()
            adapterVitrineAds.withModels {
                // A null ads list builds no models and never invokes call.
                vitrinAds.ads?.forEachIndexed { index, ad ->
                    val model = AdEpoxyItem(ad, adItemBadgesObject, analyticsTracker, true).apply {
                        // Ids pair the controller's hash with the position, for example index 2
                        // gives id(hash, 2), so each ad in this list gets a distinct id.
                        id(this@withModels.hashCode(), index)
                    }
                    model.addTo(this)
                    // The callback receives each ad model once it has been added
                    (call as (EpoxyModel<*>) -> Unit).invoke(model)
                }
            }
        }
    }
}
