package com.lorvotro.presentation.ui.reportlisting.adapter

import android.view.View
import com.google.common.reflect.w_2
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 * actionCreator turns the bound complaint, which may be null, into the action pushed to
 * clickSubject on each tap.
 */
class ComplaintViewHolder(
    view: View,
    internal val actionCreator: (ComplaintObject?) -> ReportReasonChangedAction
) : ViewHolderBase(view) {

    private val binding: w_2 = w_2.e(view)

    fun getBinding() = binding

    override val layoutId: Int = R.layout.list_complaint
}
