package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Same arguments as zaldeFenGroupTitleLambda3, except isTitleClickable is passed explicitly as
 * false.
 */
internal val zaldeFenGroupTitleLambda5: @Composable () -> Unit = {
    ZaldeFenGroupTitle(
        title = "امکانات آگهی",
        imageUrl = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_92x30dp.png",
        color = Color(0xFFFFF9E6),
        onToggleExpand = { },
        isExpandable = false,
        isExpanded = false
    )
}
