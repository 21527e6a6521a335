/*
 * Calls ConfirmationButtons with empty confirm and cancel callbacks and the same fixed label on
 * both buttons.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable

internal object ConfirmationButtonsLambda1 {
    @Composable
    operator fun invoke() {
        ConfirmationButtons(onConfirm = {
        }, onCancel = {
        }, onConfirmText = "کوچک", onCancelText = "کوچک")
    }
}
