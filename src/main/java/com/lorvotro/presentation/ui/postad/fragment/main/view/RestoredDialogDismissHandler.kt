/*
 * Only dispatches IndexedAnalyticsProperty(5) through the info dialog view model's analytics. It
 * does nothing when that is null, and its Unit argument is unused.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import app.analytics.properties.IndexedAnalyticsProperty

internal class RestoredDialogDismissHandler(
    private val infoViewModel: InfoDialogViewModel
) : Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        infoViewModel.analytics?.dispatch(IndexedAnalyticsProperty(5))
    }
}
