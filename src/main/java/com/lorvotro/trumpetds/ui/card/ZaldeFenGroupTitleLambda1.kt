/*
 * Renders one ZaldeFenGroupTitle preview with a fixed title, image URL and colour, always shown
 * expanded.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The empty onToggleExpand means taps leave it unchanged.
 */
internal val zaldeFenGroupTitleLambda1: @Composable () -> Unit = {
    ZaldeFenGroupTitle(
        title = "امکانات آگهی",
        imageUrl = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_92x30dp.png",
        color = Color(0xFFFFF9E6),
        onToggleExpand = {},
        isExpanded = true
    )
}
