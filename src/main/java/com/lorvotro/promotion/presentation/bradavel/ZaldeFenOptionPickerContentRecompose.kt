package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composable
import app.modal.ZaldeFenModalViewItem
import zaldefen.ZaldeFenResult

/**
 * Captures the sheet inputs and forwards them unchanged to ZaldeFenOptionPickerContent.
 * selectedOptionId is passed as a plain String, so this class holds no selection state.
 */
class ZaldeFenOptionPickerContentRecompose(
    private val sheetTitle: String,
    private val featureUId: String,
    private val modal: ZaldeFenModalViewItem,
    private val selectedOptionId: String,
    private val onClose: () -> Unit,
    private val onResult: (ZaldeFenResult) -> Unit,
) {

    @Composable
    operator fun invoke() {
        ZaldeFenOptionPickerContent(
            sheetTitle = sheetTitle,
            featureUId = featureUId,
            modal = modal,
            selectedOptionId = selectedOptionId,
            onClose = onClose,
            onResult = onResult
        )
    }
}
