/*
 * Renders a navigation bottom sheet scaffold whose body is the controller's destination content.
 * Dismissing the sheet first removes the controller's ModalRegistry entry and then pops its back
 * stack.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavController

internal class BottomSheetScaffoldContent(
    private val sheetShape: Shape,
    private val navController: NavController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = NavigationBottomSheetScaffold(
        onDismissRequest = {
            ModalRegistry.modalsByOwner.remove(navController)
            navController.popBackStack()
        },
        sheetShape = sheetShape,
        content = {
            BottomSheetDestinationContent(navController)
        }
    )
}
