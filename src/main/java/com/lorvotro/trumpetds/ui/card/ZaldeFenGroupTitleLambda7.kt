package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only sample here with showChevron = true; otherwise matches the arguments of
 * zaldeFenGroupTitleLambda3.
 */
internal val zaldeFenGroupTitleLambda7: @Composable () -> Unit = {
    ZaldeFenGroupTitle(
        title = "امکانات آگهی",
        iconUrl = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_92x30dp.png",
        iconBackground = Color(0xFFFFF9E6),
        onTitleClick = { },
        showChevron = true
    )
}
