package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Passes exactly the same arguments as zaldeFenGroupTitleLambda3; the two are separate values,
 * edited independently.
 */
internal val zaldeFenGroupTitleLambda9: @Composable () -> Unit = {
    ZaldeFenGroupTitle(
        title = "امکانات آگهی",
        imageUrl = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_92x30dp.png",
        color = Color(0xFFFFF9E6),
        onToggleExpand = { },
        isExpanded = false
    )
}
