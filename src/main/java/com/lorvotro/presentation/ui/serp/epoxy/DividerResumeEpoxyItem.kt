package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.SentResumesDividerObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

/**
 * A divider item in the serp results.
 *
 * @param item An instance of [SentResumesDividerObject] which contains necessary data for drawing this item.
 */
class DividerResumeEpoxyItem(
    item: SentResumesDividerObject,
    onFullyVisible: ((View, DomainObject) -> Unit) = { _, _ -> }
) :
    EpoxyItem(item, R.layout.item_sent_resumes_divider) {

    // Nothing to bind: the layout alone draws this divider, and the SentResumesDividerObject is
    // never read.
    override fun bindView(view: View) {

    }
}
