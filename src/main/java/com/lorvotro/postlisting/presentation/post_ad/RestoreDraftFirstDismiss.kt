/*
 * A no-argument callback that reports RestoreDraftSelected(false) through onResult and then pops
 * the navigation back stack, leaving the current destination after the choice is delivered.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.navigation.NavHostController

internal class RestoreDraftFirstDismiss(
    private val onResult: (RestoreDraftSelected) -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        onResult(RestoreDraftSelected(false))
        navController.popBackStack()
    }
}
