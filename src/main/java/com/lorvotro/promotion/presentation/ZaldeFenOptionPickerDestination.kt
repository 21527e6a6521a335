/*
 * Shows the option picker for the bottom-sheet route. It passes the picker the entry's arguments
 * bundle, the nav controller, and a ModalResultHandler that forwards each picked result to the
 * view model.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvotro.promotion.presentation.bradavel.ZaldeFenOptionPicker
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel

internal class ZaldeFenOptionPickerDestination(
    private val navController: NavHostController,
    private val bradaVelViewModel: BradaVelViewModel
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) =
        ZaldeFenOptionPicker(
            arguments = backStackEntry.arguments!!,
            navController = navController,
            onResult = ModalResultHandler(bradaVelViewModel)
        )
}
