/*
 * Stores the arguments for a confirmation sheet body and, each time it is invoked inside a
 * composition, renders ConfirmationBottomSheetContent with them, so callers can pass the whole
 * sheet as one composable value.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal class ConfirmationBottomSheetContentLambda2(
    private val content: String,
    private val title: String,
    private val onDismiss: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val onCancelText: String,
    private val onConfirmText: String,
    private val onConfirm: () -> Unit,
    private val buttonPadding: PaddingValues
) {
    @Composable
    operator fun invoke() {
        // The names change at this call: onCloseClick goes to the onCancel slot and buttonPadding
        // goes to contentPadding.
        ConfirmationBottomSheetContent(
            content = content,
            title = title,
            onDismiss = onDismiss,
            onCancel = onCloseClick,
            onCancelText = onCancelText,
            onConfirmText = onConfirmText,
            onConfirm = onConfirm,
            contentPadding = buttonPadding
        )
    }
}
