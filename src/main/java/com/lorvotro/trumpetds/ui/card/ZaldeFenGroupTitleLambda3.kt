/*
 * Builds one fixed, collapsed ZaldeFenGroupTitle sample, which zaldeFenGroupTitlePreview4 renders
 * under the theme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The toggle callback is empty and isExpanded is a constant, so tapping never expands it.
 */
internal val zaldeFenGroupTitleLambda3: @Composable () -> Unit = {
    ZaldeFenGroupTitle(
        title = "امکانات آگهی",
        imageUrl = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_92x30dp.png",
        color = Color(0xFFFFF9E6),
        onToggleExpand = { },
        isExpanded = false
    )
}
