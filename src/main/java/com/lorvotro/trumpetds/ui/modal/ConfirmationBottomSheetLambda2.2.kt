package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * showSheet is forwarded unchanged, so ConfirmationBottomSheet decides what it means. All
 * arguments are named, so the constructor order need not match its parameters.
 */
internal class ConfirmationBottomSheetLambda2(
    private val showSheet: Boolean,
    private val content: String,
    private val title: String,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
    private val onCancelText: String,
    private val onConfirm: () -> Unit,
    private val onConfirmText: String,
    private val buttonPadding: PaddingValues
) {
    @Composable
    operator fun invoke() {
        ConfirmationBottomSheet(
            showSheet = showSheet,
            content = content,
            title = title,
            onDismiss = onDismiss,
            onCancel = onCancel,
            onCancelText = onCancelText,
            onConfirm = onConfirm,
            onConfirmText = onConfirmText,
            buttonPadding = buttonPadding
        )
    }
}
