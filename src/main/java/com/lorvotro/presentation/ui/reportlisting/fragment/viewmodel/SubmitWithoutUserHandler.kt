/*
 * Error fallback for the user lookup: ignores the Throwable and submits with no user, so the email
 * is empty and the mobile row supplies the number.
 */
package com.lorvotro.presentation.ui.reportlisting.fragment.viewmodel

import com.lorvotro.presentation.ui.reportlisting.viewmodel.ReportListingViewModel

class SubmitWithoutUserHandler(
    private val model: ReportListingViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        model.sendReport(null)
    }

}
