package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Composing this entry pops the captured controller's back stack, as long as ModalRegistry has no
 * entry for that controller.
 */
internal class BottomSheetEntry(
    private val navController: NavController,
    private val sheetShape: Shape,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // A controller that already has a registered entry is not supported here
        if (ModalRegistry.modalsByOwner[navController] != null) {
            throw ClassCastException()
        }
        navController.popBackStack()
    }
}
