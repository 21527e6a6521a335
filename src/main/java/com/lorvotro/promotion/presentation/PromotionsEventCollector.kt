/*
 * Collects the view model's events flow, handing each event to a NavigationEventCollector built
 * from the nav controller, navigator and shared snackbar state.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lorvotro.promotion.api.BradaVelNavigator
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel
import snackbar.SnackBarData

internal class PromotionsEventCollector(
    private val bradaVelViewModel: BradaVelViewModel,
    private val navController: NavHostController,
    private val navigator: BradaVelNavigator,
    private val dsSnackBarData: MutableState<SnackBarData?>
) {
    /**
     * Suspends and returns only when the events flow completes or the calling coroutine is
     * cancelled.
     */
    suspend fun collectEvents() {
        bradaVelViewModel.events.collect(NavigationEventCollector(navController, navigator, dsSnackBarData))
    }
}
