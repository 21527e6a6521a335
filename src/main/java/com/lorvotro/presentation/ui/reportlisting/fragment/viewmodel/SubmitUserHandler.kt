/*
 * Submission step for a fetched user: passes the possibly null user straight to sendReport, which
 * takes the email and mobile number from it.
 */
package com.lorvotro.presentation.ui.reportlisting.fragment.viewmodel

import com.lorvotro.presentation.ui.reportlisting.viewmodel.ReportListingViewModel
import com.lorvotro.domain.entity.UserObject

class SubmitUserHandler(private val model: ReportListingViewModel) :
    Function1<UserObject?, Unit> {

    override fun invoke(p1: UserObject?) {
        model.sendReport(p1)
    }
}
