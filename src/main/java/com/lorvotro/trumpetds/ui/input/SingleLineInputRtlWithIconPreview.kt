/*
 * Wraps SingleLineInputLambda16 in a right-to-left layout direction, so its horizontal contents
 * are placed as in RTL locales.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
internal fun SingleLineInputRtlWithIconPreview() = CompositionLocalProvider(
    LocalLayoutDirection provides LayoutDirection.Rtl
) {
    SingleLineInputLambda16()
}
