/*
 * Binds a receiver into a no-argument function whose invoke returns that
 * ReportListingAdapterHolder's dataChangedAction, with the getter's name and signature kept for
 * reflection.
 */
package com.lorvotro.presentation.ui.reportlisting.fragment.adapter

import kotlin.jvm.internal.FunctionReferenceImpl
import qk.ReportListingAdapterHolder

class DataChangedActionReference2(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    ReportListingAdapterHolder::class.java,
    "getDataChangedAction",
    "getDataChangedAction()Lcom/lorvotro/presentation/ui/reportlisting/fragment/adapter/ReportDataChangedAction;",
    0
), () -> ReportDataChangedAction {
    override fun invoke(): ReportDataChangedAction {
        // Any receiver that is not a ReportListingAdapterHolder, null included, fails this cast
        // when invoked.
        return (receiver as ReportListingAdapterHolder).dataChangedAction
    }
}
