/*
 * Holds one selectable complaint row. It binds ListComplaintBinding to the inflated view and keeps
 * actionCreator, which ReportItemClickListener calls with the row's ComplaintObject to build the
 * action it emits on a tap.
 */
package com.lorvotro.presentation.ui.reportlisting.adapter

import android.view.View
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.databinding.ListComplaintBinding

class ComplaintViewHolder(
    view: View,
    internal val actionCreator: (ComplaintObject?) -> ReportReasonChangedAction
) : ViewHolderBase(view) {

    private val binding: ListComplaintBinding = ListComplaintBinding.bind(view)

    fun getBinding() = binding

    override fun getLayoutId(): Int = R.layout.adapter_complaint_list_item
}
