/*
 * Captures all seven PromotionCard arguments when constructed, so the card can later be drawn by a
 * parameterless composable call. Calling invoke passes each stored value unchanged to
 * PromotionCard.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PromotionCardRecompose(
    private val isBnpl: Boolean,
    private val title: String,
    private val description: String,
    private val modifier: Modifier,
    private val colors: PromotionCardColors,
    private val buttonText: String,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The isBnpl field feeds the card's differently named first flag parameter.
        PromotionCard(
            isSnappPay = isBnpl,
            title = title,
            description = description,
            modifier = modifier,
            colors = colors,
            buttonText = buttonText,
            onClick = onClick
        )
    }
}
