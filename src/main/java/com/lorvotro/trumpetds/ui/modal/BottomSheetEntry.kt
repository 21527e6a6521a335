package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Composing this entry shows the captured controller's sheet scaffold; dismissing it clears the
 * controller's ModalRegistry entry and pops the back stack.
 */
internal class BottomSheetEntry(
    private val navController: NavController,
    private val sheetShape: Shape,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) = BottomSheetScaffoldContent(sheetShape, navController)()
}
