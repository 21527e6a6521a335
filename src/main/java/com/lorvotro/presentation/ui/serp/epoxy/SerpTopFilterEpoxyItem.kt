/*
 * Shows the filters of a SerpTopFilterObject as child models in a nested EpoxyRecyclerView. On
 * each bind the old models are cleared, and withModels maps every filter by its runtime type to a
 * matching Epoxy item that shares this item's call and onFullyVisible. Any other type becomes a
 * PlaceholderEpoxyItem. Each model built this way gets an id, is added to the controller and is
 * then passed to call.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterCategoryObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterCompleteObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterSavedSearchObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.PlaceholderEpoxyItem
import delegate.BindViewDelegate
import kotlin.reflect.KFunction

class SerpTopFilterEpoxyItem(
    private val topFilterObject: SerpTopFilterObject,
    private val call: KFunction<Unit>,
    private val onFullyVisible: (View, DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(
    topFilterObject,
    R.layout.item_serp_top_filters
) {

    private val adapterSerpTopFilterRecyclerView: EpoxyRecyclerView by BindViewDelegate(this, R.id.serp_top_filter_recyclerView)

    override fun bindView(view: View) {
        // Drops the models from a previous bind before the controller is rebuilt.
        adapterSerpTopFilterRecyclerView.clear()

        adapterSerpTopFilterRecyclerView.withModels {
            topFilterObject.filters.forEach { filter ->
                setFilterDuplicates(true)
                with(
                    when (filter) {
                        is SerpTopFilterItemObject -> {
                            SerpNormalFilterEpoxyItem(
                                filter,
                                call,
                                onFullyVisible
                            )
                        }
                        is SerpTopFilterCompleteObject -> {
                            SerpFilterCountEpoxyItem(
                                filter,
                                call,
                                onFullyVisible
                            )
                        }
                        is SerpTopFilterCategoryObject -> {
                            SerpCategoryFilterEpoxyItem(
                                filter,
                                call,
                                onFullyVisible
                            )
                        }
                        is SerpTopFilterSavedSearchObject -> {
                            SerpSavedSearchFilterEpoxyItem(
                                filter,
                                call,
                                onFullyVisible
                            )
                        }
                        else -> PlaceholderEpoxyItem(filter)
                    }
                ) {
                    // Ad filters use their own id, and other filters fall back to hashCode. Two
                    // equal filters therefore share an id, and only the first is kept.
                    if (filter is AdObject) id(filter.id)
                    else id(filter.hashCode())
                    // call receives each model only after addTo has put it in this build, invoked
                    // as a one-argument function of the model.
                    addTo(this@withModels)
                    (call as (EpoxyModel<*>) -> Unit)(this)
                }
            }
        }
    }
}
