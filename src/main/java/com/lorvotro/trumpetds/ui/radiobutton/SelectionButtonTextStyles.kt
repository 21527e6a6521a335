/*
 * Holds the three text styles that SelectionButton picks from by state.
 */
package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.ui.text.TextStyle

data class SelectionButtonTextStyles(
    val selectedTextStyle: TextStyle,
    val deSelectedTextStyle: TextStyle,
    val disabledTextStyle: TextStyle
)
