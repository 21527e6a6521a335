/*
 * Reacts to actions by copying changed report data into the view model's items and recomputing
 * whether submit is enabled. Action types other than report-data-changed are ignored.
 */
package com.lorvotro.presentation.ui.reportlisting.fragment.viewmodel

import com.lorvotro.presentation.adapter.ActionType

import action.BaseAction

import reportaction.ReportDataChangedAction

import validation.isValidMobileNumber

class ObserveActionsHandler(private val model: ReportListingViewModel) :
    Function1<BaseAction, Unit> {

    override fun invoke(p1: BaseAction) {
        when (p1.type) {
            ActionType.REPORT_LISTING_REPORT_DATA_CHANGED -> {
                (p1 as ReportDataChangedAction).let {
                    // Clears the list and then refills it, so items matches the action's list
                    // exactly and in its order.
                    model.items.clear()
                    model.items.addAll(it.items)
                    // Needs a selected complaint and, if a mobile number field exists, a valid number
                    model.isSubmitEnabled.value = model.getSelectedComplaintIds().isNotEmpty()
                            && (model.findMobileNoComplaint() == null
                            || model.findMobileNoComplaint()?.mobileNo?.isValidMobileNumber() ?: false)
                }
            }
        }
    }

}
