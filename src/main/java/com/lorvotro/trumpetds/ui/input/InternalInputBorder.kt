/*
 * Draws an input field's outline as a box sized to its parent. It picks the stroke color from the
 * enabled, error and focus states and thickens the stroke while the shared interaction source
 * reports focus.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.ThemeColors

@Composable
internal fun BoxScope.InternalInputBorder(
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    colorScheme: ThemeColors,
    isError: Boolean,
) {
    // Focus is read from the interaction source the text field uses, so the border recomposes
    // whenever focus changes.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Branch order sets priority: disabled beats error, and error beats focus. A disabled field
    // that still holds focus keeps the grey stroke but gets the 2 dp width.
    val borderColor = when {
        !enabled -> colorScheme.greyDarkScheme.stroke
        isError -> colorScheme.errorScheme.stroke
        isFocused -> colorScheme.brandScheme.main
        else -> colorScheme.greyDarkScheme.stroke
    }
    Box(
        modifier = Modifier
            .matchParentSize()
            .border(
                width = if (isFocused) 2.dp else 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(10.dp),
            ),
    )
}
