/*
 * Adapts a scaffold call whose scrim colour arrives as a Long, reinterpreting its bits as the
 * packed unsigned value that Color expects.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

internal class NavigationBottomSheetScaffoldUpdate(
    private val onDismissRequest: () -> Unit,
    private val scrimColor: Long,
    private val sheetShape: Shape,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    /**
     * The conversion keeps all 64 bits, so -1L becomes ULong.MAX_VALUE.
     */
    @Composable
    override fun invoke() = NavigationBottomSheetScaffold(
        onDismissRequest = onDismissRequest,
        scrimColor = Color(scrimColor.toULong()),
        sheetShape = sheetShape,
        content = content
    )
}
