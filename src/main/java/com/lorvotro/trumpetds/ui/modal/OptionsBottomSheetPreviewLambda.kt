/*
 * Preview that shows OptionsBottomSheet open with an empty body in a right-to-left layout.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun OptionsBottomSheetPreview() {
    // Shown in a right-to-left layout
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // onClose does nothing here, and the empty trailing lambda leaves the sheet body blank.
        OptionsBottomSheet(isVisible = true, title = "Options", onClose = {}) {}
    }
}
