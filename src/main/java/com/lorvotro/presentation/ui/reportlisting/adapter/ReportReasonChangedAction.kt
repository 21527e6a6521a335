/*
 * Action emitted when a complaint row is tapped. The adapter fills selectedComplaintTypes with
 * just the tapped complaint (empty if it is null) and repeats it in complaint.
 */
package com.lorvotro.presentation.ui.reportlisting.adapter

import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ReportReasonChangedAction(
    val selectedComplaintTypes: ArrayList<ComplaintObject>,
    val complaint: ComplaintObject?
) : AdapterItem {

    override fun getType(): ActionType = ActionType.REPORT_LISTING_REASON_CHANGED
}
