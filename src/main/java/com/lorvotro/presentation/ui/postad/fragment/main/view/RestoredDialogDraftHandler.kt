/*
 * Dispatches the same event 5 as RestoredDialogDismissHandler, then asks the post ad view model to
 * remove the draft. The removal still runs when analytics is null.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import app.analytics.properties.IndexedAnalyticsProperty

internal class RestoredDialogDraftHandler(
    private val infoViewModel: InfoDialogViewModel,
    private val fragment: PostAdFragment
) : Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        infoViewModel.analytics?.dispatch(IndexedAnalyticsProperty(5))
        fragment.viewModel.removeDraft()
    }
}
