/*
 * Renders ConfirmationButtons inside TrumpetDSTheme with fixed literal labels and callbacks that
 * do nothing, as a sample of the buttons.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme
import dimens.Dimens

internal class ConfirmationButtonsPreviewLambda1 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme {
            ConfirmationButtons(
                onCancel = {},
                onCancelText = "خیر",
                onConfirmText = "بله",
                values = PaddingValues(horizontal = Dimens.spacing),
                onConfirm = {}
            )
        }
    }
}
