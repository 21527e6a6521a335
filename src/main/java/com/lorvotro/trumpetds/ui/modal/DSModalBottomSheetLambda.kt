package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds every argument of DSModalBottomSheet so the call can be passed around as a composable
 * lambda. Invoking it forwards each value unchanged.
 */
internal class DSModalBottomSheetLambda(
    private val visible: Boolean,
    private val onDismissRequest: () -> Unit,
    private val modifier: Modifier,
    private val sheetShape: RoundedCornerShape,
    private val sheetBackgroundColor: Long,
    private val scrimColor: Long,
    private val tonalElevation: Float,
    private val content: @Composable ColumnScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = DSModalBottomSheet(
        visible = visible,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetShape = sheetShape,
        sheetBackgroundColor = sheetBackgroundColor,
        scrimColor = scrimColor,
        tonalElevation = tonalElevation,
        content = content,
    )
}
