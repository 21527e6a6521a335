/*
 * Fills a list slot with a fixed placeholder layout. The layout shows no data, so bindView has
 * nothing to set.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import android.view.View
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

class PlaceholderEpoxyItem(obj: DomainObject) : EpoxyItem(R.layout.item_adapter_placeholder) {
    override fun bindView(view: View) {
        // nothing to bind
    }
}
