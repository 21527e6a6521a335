/*
 * Action carrying the comment rows' description objects. The adapter builds it with at most one
 * entry: the first ComplaintDescriptionObject among its items.
 */
package com.lorvotro.presentation.ui.reportlisting.adapter

import com.lorvotro.domain.entity.reportlisting.ComplaintDescriptionObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ReportCommentChangedAction(
    val complainComment: ArrayList<ComplaintDescriptionObject>
) : AdapterItem {

    override fun getType(): ActionType = ActionType.REPORT_LISTING_COMMENT_CHANGED
}
