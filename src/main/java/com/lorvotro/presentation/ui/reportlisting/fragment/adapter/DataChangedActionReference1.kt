/*
 * Acts as a zero-argument function bound to a receiver; invoking it reads dataChangedAction from
 * that receiver as a ReportListingAdapterHolder.
 */
package com.lorvotro.presentation.ui.reportlisting.fragment.adapter

import kotlin.jvm.internal.FunctionReferenceImpl
import qk.ReportListingAdapterHolder

class DataChangedActionReference1(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    ReportListingAdapterHolder::class.java,
    "getDataChangedAction",
    "getDataChangedAction()Lcom/lorvotro/presentation/ui/reportlisting/fragment/adapter/ReportDataChangedAction;",
    0
), () -> ReportDataChangedAction {
    override fun invoke(): ReportDataChangedAction {
        // A receiver of any other type makes this cast throw ClassCastException.
        return (receiver as ReportListingAdapterHolder).dataChangedAction
    }
}
