package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Composable content for the BottomSheet navigation destination
 *
 * @param navController Navigation controller for handling navigation
 */
@Composable
fun BottomSheetDestinationContent(navController: NavController) {
    // Leaves the destination when the sheet is dismissed
    val dismiss = { navController.popBackStack() }
}
