package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavController

/**
 * Scaffold content bound to one controller.
 */
internal class BottomSheetScaffoldContent(
    private val sheetShape: Shape,
    private val navController: NavController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = NavigationBottomSheetScaffold(
        onDismissRequest = {
            // A controller that already has a registered entry is not supported here
            if (ModalRegistry.modalsByOwner[navController] != null) {
                throw ClassCastException()
            }
            ModalRegistry.modalsByOwner.remove(navController)
            navController.popBackStack()
        },
        sheetShape = sheetShape,
        content = {
            BottomSheetDestinationContent(navController)
            // No pending sheet content is available at this point
            throw NullPointerException()
        }
    )
}
