/*
 * Stores every argument of a DSModalBottomSheet call and replays them unchanged when invoked, so
 * the call can be handed around as a composable lambda value. Visibility, dismissal, styling and
 * the sheet's column content are all fixed when the object is built.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class DSModalBottomSheetLambda(
    private val isVisible: Boolean,
    private val onDismissRequest: () -> Unit,
    private val modifier: Modifier,
    private val shape: RoundedCornerShape,
    private val containerColor: Color,
    private val scrimColor: Color,
    private val tonalElevation: Dp,
    private val content: @Composable ColumnScope.() -> Unit,
) : @Composable () -> Unit {
    /**
     * No defaults apply here: each parameter is passed explicitly from the same-named stored
     * field.
     */
    @Composable
    override fun invoke() = DSModalBottomSheet(
        isVisible = isVisible,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        shape = shape,
        containerColor = containerColor,
        scrimColor = scrimColor,
        tonalElevation = tonalElevation,
        content = content,
    )
}
