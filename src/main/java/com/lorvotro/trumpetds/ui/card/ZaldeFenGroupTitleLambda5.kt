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
        iconUrl = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_92x30dp.png",
        iconBackground = Color(0xFFFFF9E6),
        onTitleClick = { },
        isTitleClickable = false,
        showChevron = false
    )
}
