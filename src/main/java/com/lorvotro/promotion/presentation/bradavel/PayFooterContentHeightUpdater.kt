/*
 * Copies the height of each reported IntSize into the shared buttonHeightPx state; the width is
 * not kept.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

internal class PayFooterContentHeightUpdater(
    private val buttonHeightPx: MutableIntState
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        buttonHeightPx.intValue = size.height
    }
}
