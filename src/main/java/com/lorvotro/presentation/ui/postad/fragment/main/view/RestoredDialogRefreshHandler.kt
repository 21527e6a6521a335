/*
 * Dispatches event 4 through the info dialog view model's analytics, if it is present, then
 * refreshes the ad in PostAdFragment. The map it receives is ignored.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import app.analytics.properties.IndexedAnalyticsProperty

internal class RestoredDialogRefreshHandler(
    private val infoViewModel: InfoDialogViewModel,
    private val fragment: PostAdFragment
) : Function1<HashMap<String, String>, Unit> {
    override fun invoke(it: HashMap<String, String>) {
        infoViewModel.analytics?.dispatch(IndexedAnalyticsProperty(4))
        fragment.refreshAd()
    }
}
