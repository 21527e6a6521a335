/*
 * Preview that composes MultiLineInputPreview14 right-to-left, rendered once in light mode and
 * once in dark night mode.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
fun MultiLineInputRtlWithIconPreview() {
    // Because Rtl is provided around the content, every nested row in it lays out from right to
    // left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        MultiLineInputPreview14()
    }
}
