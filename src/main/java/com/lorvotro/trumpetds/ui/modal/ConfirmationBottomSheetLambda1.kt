/*
 * Supplies the label for the button that opens the confirmation sheet. It also supplies a body
 * class that passes its captured fields unchanged to ConfirmationBottomSheetContent.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ConfirmationBottomSheetLambda1 {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = "Show Confirmation Sheet")
    }
}

/**
 * Declared as a ColumnScope extension so it can run inside a column slot, though it uses no scope
 * member. buttonPadding is passed on as contentPadding.
 */
internal class ConfirmationBottomSheetBody(
    private val content: String,
    private val title: String,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
    private val onCancelText: String,
    private val onConfirmText: String,
    private val onConfirm: () -> Unit,
    private val buttonPadding: PaddingValues
) {
    @Composable
    operator fun ColumnScope.invoke() {
        ConfirmationBottomSheetContent(
            content = content,
            title = title,
            onDismiss = onDismiss,
            onCancel = onCancel,
            onCancelText = onCancelText,
            onConfirmText = onConfirmText,
            onConfirm = onConfirm,
            contentPadding = buttonPadding
        )
    }
}
