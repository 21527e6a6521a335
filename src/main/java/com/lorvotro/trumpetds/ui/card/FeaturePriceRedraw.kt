/*
 * Wraps one FeaturePrice call in a composable function object, so fixed price settings can be
 * captured once and passed on wherever @Composable () -> Unit content is expected.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

class FeaturePriceRedraw(
    private val hasDiscount: Boolean,
    private val color: Color,
    private val price: AnnotatedString,
    private val showPriceBadge: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // hasDiscount maps to isHighlighted and showPriceBadge to showIcon; color and price pass
        // through unchanged.
        FeaturePrice(
            isHighlighted = hasDiscount,
            color = color,
            price = price,
            showIcon = showPriceBadge
        )
    }
}
