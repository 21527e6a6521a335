/*
 * Renders ConfirmationBottomSheetContent inside TrumpetDSTheme using only placeholder arguments,
 * so the sheet body can be drawn without real data.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal class ConfirmationBottomSheetContentPreviewLambda1 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme {
            // Empty strings and PaddingValues() give a layout with no text and zero padding, and
            // every callback does nothing.
            ConfirmationBottomSheetContent(
                title = "",
                content = "",
                onCancelText = "",
                onConfirmText = "",
                contentPadding = PaddingValues(),
                onCancel = {},
                onConfirm = {},
                onDismiss = {}
            )
        }
    }
}
