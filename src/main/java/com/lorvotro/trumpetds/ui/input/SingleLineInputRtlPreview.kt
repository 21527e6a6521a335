/*
 * Renders SingleLineInputLambda12 with the layout direction set to right-to-left, so its contents
 * are placed from the right edge.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
internal fun SingleLineInputRtlPreview() = CompositionLocalProvider(
    LocalLayoutDirection provides LayoutDirection.Rtl
) {
    SingleLineInputLambda12()
}
