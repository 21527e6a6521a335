/*
 * Holds the bottom sheet's arguments and forwards them unchanged to
 * ZaldeFenOptionsBottomSheetContent when invoked. It keeps no state, so a new selection needs a
 * new instance.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composable
import app.modal.ZaldeFenModalViewItem
import app.modal.ZaldeFenSelectionOptionViewItem

private class ZaldeFenOptionsBottomSheetContentUpdate(
    private val modal: ZaldeFenModalViewItem,
    private val selectedOptionId: String,
    private val onOptionSelected: (ZaldeFenSelectionOptionViewItem) -> Unit,
    private val onBack: () -> Unit,
    private val onConfirm: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ZaldeFenOptionsBottomSheetContent(
            modal = modal,
            selectedOptionId = selectedOptionId,
            onOptionSelected = onOptionSelected,
            onBack = onBack,
            onConfirm = onConfirm,
        )
    }
}
