/*
 * When attribute matching fails, reports the error and posts the unmatched snapshot to
 * attributesState, so the screen still receives a list.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.analytics.log.CrashReportFilter
import com.lorvotro.domain.entity.TopFilterAttributeObject
import app.viewmodel.AppUpdateDialogEvent

internal class MatchAttributesError(
    private val viewModel: PostAdViewModel,
    private val snapshot: List<TopFilterAttributeObject>
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        CrashReportFilter.reportCrash(error)
        // postValue can be called from a background thread, unlike setting value directly.
        viewModel.attributesState.postValue(AppUpdateDialogEvent(snapshot))
    }
}
