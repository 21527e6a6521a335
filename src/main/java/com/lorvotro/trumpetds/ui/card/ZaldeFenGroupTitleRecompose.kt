/*
 * Stores one set of group-title arguments in a composable function object, so the same
 * ZaldeFenGroupTitle call can be replayed by invoking it. Each invocation rebuilds the Color from
 * the stored Long and forwards every field unchanged.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

// Draws the title again with the captured arguments when its scope is recomposed.
private class ZaldeFenGroupTitleRecompose(
    private val title: String,
    private val imageUrl: String,
    private val backgroundColor: Long,
    private val onToggleExpand: () -> Unit,
    private val isCollapsible: Boolean,
    private val isExpanded: Boolean,
    private val modifier: Modifier,
    private val expandText: String
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Two fields go to differently named parameters: isCollapsible feeds isExpandable and
        // expandText feeds toggleText. The Long becomes a Color's raw packed value, so it must
        // hold a Color's value bits, not an ARGB int.
        ZaldeFenGroupTitle(
            title = title,
            imageUrl = imageUrl,
            color = Color(backgroundColor.toULong()),
            onToggleExpand = onToggleExpand,
            isExpandable = isCollapsible,
            isExpanded = isExpanded,
            modifier = modifier,
            toggleText = expandText
        )
    }
}
