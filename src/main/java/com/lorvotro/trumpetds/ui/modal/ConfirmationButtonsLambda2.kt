/*
 * Stores the button labels, callbacks and padding, and on each invocation in a composition renders
 * ConfirmationButtons with them.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal class ConfirmationButtonsLambda2(
    private val onCancelText: String,
    private val onCancel: () -> Unit,
    private val onConfirmText: String,
    private val onConfirm: () -> Unit,
    private val buttonPadding: PaddingValues
) {
    @Composable
    operator fun invoke() {
        // buttonPadding is passed to the parameter named values.
        ConfirmationButtons(
            onCancelText = onCancelText,
            onCancel = onCancel,
            onConfirmText = onConfirmText,
            onConfirm = onConfirm,
            values = buttonPadding
        )
    }
}
