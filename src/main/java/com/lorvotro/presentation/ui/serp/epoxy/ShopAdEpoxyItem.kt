/*
 * Shows a shop advertisement block: a title built from an HTML string resource, and a nested
 * EpoxyRecyclerView holding one ShopEpoxyItem per shop. When a dispatcher was supplied, each bind
 * also sends a ShopCardClick analytics event.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.ad.ShopAdsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import delegate.BindViewDelegate
import events.ShopCardClick
import kotlin.reflect.KFunction

class ShopAdEpoxyItem(
    private val data: ShopAdsObject,
    private val call: KFunction<Unit>,
    private val analytics: EventDispatcher? = null,
    onFullyVisible: (View, DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(data, R.layout.item_shop_ad) {

    private val shopsTitleTextView: AppCompatTextView by BindViewDelegate(this, R.id.item_shop_ad_title_text_view)
    private val shopsRecyclerView: EpoxyRecyclerView by BindViewDelegate(this, R.id.item_shop_ad_recycler_view)

    override fun bindView(view: View) {
        data?.let {
            // Sent on every bind, not on a tap; a null title is sent as an empty string.
            analytics?.dispatch(ShopCardClick(it.title.orEmpty(), 2))
            // The resource is formatted with the title and then parsed as HTML in legacy mode, so
            // markup in either one is shown as styled text.
            shopsTitleTextView.text = HtmlCompat.fromHtml(
                view.context.getString(R.string.shop_ad_title, data.title),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            view.context.getString(R.string.shop_ad_title, data.title)
            shopsRecyclerView.clear()
            shopsRecyclerView.withModels {
                // A null shops list builds no models. Each shop's id comes from its hashCode, and
                // call receives each model after it is added.
                data.shops?.forEach { shop ->
                    with(ShopEpoxyItem(shop, call)) {
                        id(shop.hashCode())
                        addTo(this@withModels)
                        (call as (EpoxyModel<*>) -> Unit)(this)
                    }
                }
            }
        }
    }
}
