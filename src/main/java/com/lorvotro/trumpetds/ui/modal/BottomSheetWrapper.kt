/*
 * Wraps a back-stack entry's content in a navigation bottom sheet scaffold, and marks that subtree
 * as being inside a navigation bottom sheet.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavBackStackEntry

internal class BottomSheetWrapper(
    private val onDismissRequest: () -> Unit,
    private val sheetShape: Shape,
    private val content: @Composable (NavBackStackEntry) -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {
    /**
     * LocalNavigationBottomSheet reads true for composables beneath this provider, so nested code
     * can tell it is drawn inside the sheet.
     */
    @Composable
    override fun invoke(entry: NavBackStackEntry) = CompositionLocalProvider(
        LocalNavigationBottomSheet provides true
    ) {
        // The entry is captured here so that the scaffold's no-argument content slot can pass it
        // on.
        NavigationBottomSheetScaffold(
            onDismissRequest = onDismissRequest,
            sheetShape = sheetShape,
            content = { content(entry) }
        )
    }
}
