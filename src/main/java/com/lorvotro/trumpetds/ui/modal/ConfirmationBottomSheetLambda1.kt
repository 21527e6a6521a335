package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button label. The RowScope receiver exists because Button lays out its content in a Row.
 */
internal object ConfirmationBottomSheetLambda1 {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = "Show Confirmation Sheet")
    }
}
