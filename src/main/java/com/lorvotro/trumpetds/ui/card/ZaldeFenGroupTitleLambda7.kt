package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only sample here with isExpanded = true; otherwise matches the arguments of
 * zaldeFenGroupTitleLambda3.
 */
internal val zaldeFenGroupTitleLambda7: @Composable () -> Unit = {
    ZaldeFenGroupTitle(
        title = "امکانات آگهی",
        imageUrl = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_92x30dp.png",
        color = Color(0xFFFFF9E6),
        onToggleExpand = { },
        isExpanded = true
    )
}
