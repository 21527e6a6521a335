package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.modal.ZaldeFenTitleViewItem

/**
 * Restart callback that re-runs ZaldeFenGroupHeader with the captured header, expanded state
 * and toggle callback.
 */
internal class ZaldeFenGroupHeaderRecompose(
    private val header: ZaldeFenTitleViewItem,
    private val isExpanded: Boolean,
    private val onToggleExpand: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        ZaldeFenGroupHeader(header, isExpanded, onToggleExpand, composer, updateChangedFlags(changed or 1))
    }
}
