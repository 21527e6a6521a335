/*
 * Holds the five colours a promotion card is drawn with, plus a default set read from the
 * design-system colour scheme that the composition provides.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

/**
 * Colors of a promotion card.
 */
@Immutable
data class PromotionCardColors(
    val backgroundColor: Color,
    val borderColor: Color,
    val titleColor: Color,
    val descriptionColor: Color,
    val buttonTitleColor: Color,
)

object PromotionCardDefaults {
    /** Neutral look: light grey card and border, dark grey texts, brand-coloured button label. */
    @Composable
    fun neutralColors(): PromotionCardColors {
        // Reads the current scheme, so the colours follow whatever scheme the surrounding
        // composition provides. The function must be called from a composable.
        val theme = LocalDSColorScheme.current
        return PromotionCardColors(
            backgroundColor = theme.greyLightScheme.background,
            borderColor = theme.greyLightScheme.border,
            titleColor = theme.greyDarkScheme.text,
            descriptionColor = theme.greyDarkScheme.textSecondary,
            buttonTitleColor = theme.greyLightScheme.quinary,
        )
    }
}
