/*
 * Holds the fifteen colours a paid-feature sub-item card reads, split by element into selected and
 * deselected values, plus the two border colours and the discount price colour.
 * ZaldeFenSubItemCardDefaults.colors builds the standard set from the design colour scheme
 * provided at composition, so the result follows whichever scheme the caller sits under. In that
 * set, the title, price, description and button background keep the same colour in both states;
 * only the card background, the button colour and the border change with selection.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

/**
 * Colors of a paid-feature sub-item card, selected and deselected, plus border and discount colours.
 */
@Immutable
data class ZaldeFenSubItemCardColors(
    val titleSelectedColor: Color,
    val priceSelectedColor: Color,
    val descriptionSelectedColor: Color,
    val backgroundSelectedColor: Color,
    val buttonSelectedBackgroundColor: Color,
    val buttonSelectedColor: Color,
    val titleDeselectedColor: Color,
    val priceDeselectedColor: Color,
    val descriptionDeselectedColor: Color,
    val backgroundDeselectedColor: Color,
    val buttonBackgroundDeselectedColor: Color,
    val buttonDeselectedColor: Color,
    val selectedBorderColor: Color,
    val deSelectedBorderColor: Color,
    val discountPriceColor: Color,
)

/**
 * A stateless holder; each colors() call builds a new instance from the current scheme.
 */
object ZaldeFenSubItemCardDefaults {
    /** Selected items get the brand border and blue tint; deselected ones the plain grey card. */
    @Composable
    fun colors(): ZaldeFenSubItemCardColors {
        // Reading the CompositionLocal is why colors() must be called from a composable, and why
        // it picks up the scheme provided above the caller rather than a fixed palette.
        val theme = LocalDSColorScheme.current
        return ZaldeFenSubItemCardColors(
            titleSelectedColor = theme.greyDarkScheme.text,
            priceSelectedColor = theme.greyDarkScheme.text,
            descriptionSelectedColor = theme.greyDarkScheme.textSecondary,
            backgroundSelectedColor = theme.blueScheme.lightest,
            buttonSelectedBackgroundColor = theme.greyLightScheme.background,
            buttonSelectedColor = theme.brandScheme.main,
            titleDeselectedColor = theme.greyDarkScheme.text,
            priceDeselectedColor = theme.greyDarkScheme.text,
            descriptionDeselectedColor = theme.greyDarkScheme.textSecondary,
            backgroundDeselectedColor = theme.greyLightScheme.background,
            buttonBackgroundDeselectedColor = theme.greyLightScheme.background,
            buttonDeselectedColor = theme.greyDarkScheme.border,
            selectedBorderColor = theme.brandScheme.main,
            deSelectedBorderColor = theme.greyLightScheme.border,
            discountPriceColor = theme.successScheme.main,
        )
    }
}
