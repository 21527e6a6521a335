package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.RelatedResumesDividerObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

/**
 * A divider item in the serp results.
 *
 * @param item An instance of [RelatedResumesDividerObject] which contains necessary data for drawing this item.
 */
class DividerRelatedResumeEpoxyItem(
    item: RelatedResumesDividerObject,
    onFullyVisible: ((View, DomainObject) -> Unit) = { _, _ -> }
) :
    EpoxyItem(item, R.layout.item_related_resumes_divider) {

    // Nothing to bind: the layout alone draws this divider, and the RelatedResumesDividerObject is
    // never read.
    override fun bindView(view: View) {

    }
}
