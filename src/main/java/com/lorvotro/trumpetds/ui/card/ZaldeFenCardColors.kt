package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors of a paid-feature card in its selected, deselected and disabled states, plus the
 * additional-info text colour shared by all states.
 */
@Immutable
data class ZaldeFenCardColors(
    val selectedBackgroundColor: Color,
    val selectedBorderColor: Color,
    val selectedDividerColor: Color,
    val selectedTitleColor: Color,
    val selectedDescriptionColor: Color,
    val additionalInfoTextColor: Color,
    val deSelectedBackgroundColor: Color,
    val deSelectedBorderColor: Color,
    val deSelectedDividerColor: Color,
    val deSelectedTitleColor: Color,
    val deSelectedDescriptionColor: Color,
    val disabledBackgroundColor: Color,
    val disabledBorderColor: Color,
    val disabledDividerColor: Color,
    val disabledTitleColor: Color,
    val disabledDescriptionColor: Color,
)
