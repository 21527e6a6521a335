/*
 * Declares a Function0 object whose invoke does nothing, plus a composable showing a collapsed,
 * non-expandable group title.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ZaldeFenGroupTitleLambda11 : Function0<Unit> {
    /**
     * This body is empty and returns Unit, so calling invoke any number of times changes nothing.
     */
    override fun invoke() {
    }
}

/**
 * Passes exactly the same arguments as zaldeFenGroupTitleLambda5, including isTitleClickable =
 * false; edited independently.
 */
internal val zaldeFenGroupTitleLambda11: @Composable () -> Unit = {
    ZaldeFenGroupTitle(
        title = "امکانات آگهی",
        imageUrl = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_92x30dp.png",
        color = Color(0xFFFFF9E6),
        onToggleExpand = { },
        isExpandable = false,
        isExpanded = false
    )
}
