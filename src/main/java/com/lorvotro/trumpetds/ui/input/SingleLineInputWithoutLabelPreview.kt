/*
 * Private preview that renders SingleLineInputLambda18 with the layout direction forced to
 * right-to-left, mirroring its horizontal layout.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
private fun SingleLineInputWithoutLabelPreview() = CompositionLocalProvider(
    LocalLayoutDirection provides LayoutDirection.Rtl
) {
    SingleLineInputLambda18()
}
