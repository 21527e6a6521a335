/*
 * Renders a static divider row in the search results list from its layout alone. The data object
 * is passed to the base item, but nothing is bound.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.divider.SerpDividerObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

class SerpDividerEpoxyItem(
    item: SerpDividerObject,
    onFullyVisible: (View, DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(item, R.layout.item_serp_divider) {

    override fun bindView(view: View) {
        // Nothing to do
    }
}
