/*
 * Shows `BottomSheetHeaderLambda2` in an IDE preview with the layout direction forced to
 * right-to-left, so its start and end placement can be checked in mirrored form.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection

@Preview
@Composable
private fun BottomSheetHeaderPreview() {
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        content = { BottomSheetHeaderLambda2() }
    )
}
