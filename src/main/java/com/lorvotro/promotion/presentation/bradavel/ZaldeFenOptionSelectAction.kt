/*
 * Wraps a selection callback and one option so that invoking it reports that option's uId.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenSelectionOptionViewItem

private class ZaldeFenOptionSelectAction(
    private val onOptionSelected: (String) -> Unit,
    private val option: ZaldeFenSelectionOptionViewItem,
) : () -> Unit {
    override fun invoke() {
        onOptionSelected(option.uId)
    }
}
