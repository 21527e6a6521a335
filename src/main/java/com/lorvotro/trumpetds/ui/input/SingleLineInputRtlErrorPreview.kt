/*
 * Renders SingleLineInputSample10 with right-to-left layout direction provided, so everything
 * inside it lays out mirrored from start to end.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
internal fun SingleLineInputRtlErrorPreview() = CompositionLocalProvider(
    LocalLayoutDirection provides LayoutDirection.Rtl
) {
    SingleLineInputSample10()
}
