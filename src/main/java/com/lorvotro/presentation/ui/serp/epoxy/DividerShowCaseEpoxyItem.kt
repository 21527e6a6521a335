package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.divider.DividerShowCaseObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

/**
 * A divider item in the serp results.
 *
 * @param item An instance of [DividerShowCaseObject] which contains necessary data for drawing this item.
 */
class DividerShowCaseEpoxyItem(
    item: DividerShowCaseObject,
    onFullyVisible: ((View, DomainObject) -> Unit) = { _, _ -> }
) :
    EpoxyItem(item, R.layout.item_divider_showcase) {

    // Nothing to bind: the layout alone draws this divider, and the DividerShowCaseObject is never
    // read.
    override fun bindView(view: View) {

    }
}
