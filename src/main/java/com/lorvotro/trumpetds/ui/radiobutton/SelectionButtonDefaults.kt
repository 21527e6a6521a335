package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SelectionButtonDefaults {
    /** Width is left unspecified (the content decides); the border is 1 dp. */
    @Composable
    fun dimensions(height: Dp = Dp.Unspecified): SelectionButtonDimensions =
        SelectionButtonDimensions(Dp.Unspecified, height, 1.dp)
}
