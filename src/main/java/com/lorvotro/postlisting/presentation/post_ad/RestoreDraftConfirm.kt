/*
 * A no-argument callback that reports RestoreDraftSelected(true) through onResult first and only
 * then pops the navigation back stack, so the choice is delivered before the current destination
 * is left.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.navigation.NavHostController

internal class RestoreDraftConfirm(
    private val onResult: (RestoreDraftSelected) -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        onResult(RestoreDraftSelected(true))
        navController.popBackStack()
    }
}
