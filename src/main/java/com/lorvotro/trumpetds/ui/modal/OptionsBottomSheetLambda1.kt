/*
 * Supplies, as a RowScope extension for a Button slot, the label of the button that opens the
 * options sheet.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OptionsBottomSheetLambda1 {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = "Show Options Sheet")
    }
}
