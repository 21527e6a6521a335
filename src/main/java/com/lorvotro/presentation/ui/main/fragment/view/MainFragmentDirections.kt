/*
 * Builds the NavDirections for MainFragment's two exits. The update screen takes dialog parameters
 * and an optional app version, and the info dialog takes dialog parameters only. The private
 * constructor leaves the companion as the only way in.
 */
package com.lorvotro.presentation.ui.main.fragment.view

import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogParams

/**
 * MainFragment's actions (navigation_graph, destination mainFragmentNavigation), as the navigation plugin would
 * generate them.
 */
class MainFragmentDirections private constructor() {
    companion object {
        fun actionMainFragmentToUpdateFragment(
            infoDialogParams: InfoDialogParams,
            appVersionObject: AppVersionObject?
        ): NavDirections = ActionMainFragmentToUpdateFragment(infoDialogParams, appVersionObject)

        fun actionMainFragmentToInfoDialog(infoDialogParams: InfoDialogParams): NavDirections =
            ActionMainFragmentToInfoDialog(infoDialogParams)
    }
}
