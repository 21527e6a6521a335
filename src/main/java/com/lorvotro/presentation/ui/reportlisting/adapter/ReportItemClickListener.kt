package com.lorvotro.presentation.ui.reportlisting.adapter

import android.view.View
import com.lorvotro.domain.entity.reportlisting.ComplaintObject

// Type 0 is set on the radio button, type 1 on the whole row; both emit the same action.
class ReportItemClickListener(
    private val viewHolder: ComplaintViewHolder,
    private val complaint: ComplaintObject?,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // The action is built at click time from the complaint captured when this listener was
            // bound.
            0 -> viewHolder.clickSubject.onNext(viewHolder.actionCreator.invoke(complaint))
            else -> viewHolder.clickSubject.onNext(viewHolder.actionCreator.invoke(complaint))
        }
    }
}
