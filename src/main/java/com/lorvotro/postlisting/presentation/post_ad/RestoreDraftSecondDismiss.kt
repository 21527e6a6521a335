/*
 * A no-argument callback that reports RestoreDraftSelected(false) through onResult and then pops
 * the navigation back stack, so its result matches the first dismiss callback's.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.navigation.NavHostController

internal class RestoreDraftSecondDismiss(
    private val onResult: (RestoreDraftSelected) -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        onResult(RestoreDraftSelected(false))
        navController.popBackStack()
    }
}
