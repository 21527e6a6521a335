/*
 * Renders the full ConfirmationBottomSheet inside TrumpetDSTheme with empty texts, zero padding
 * and callbacks that do nothing.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal class ConfirmationBottomSheetPreviewLambda1 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme {
            // isVisible is the constant true, so the sheet is always shown, and dismissing it or
            // pressing a button cannot hide it.
            ConfirmationBottomSheet(
                isVisible = true,
                title = "",
                content = "",
                cancelText = "",
                confirmText = "",
                contentPadding = PaddingValues(),
                onCancel = {},
                onDismiss = {},
                onConfirm = {})
        }
    }
}
