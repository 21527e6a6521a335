/*
 * Holds every AdditionalText argument so the block can be drawn later by calling the instance,
 * which forwards each field unchanged.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

private class AdditionalTextContent(
    val additionalText: AnnotatedString,
    val price: AnnotatedString,
    val hasDiscount: Boolean,
    val showPriceBadge: Boolean,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val colors: ZaldeFenCardColors,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Arguments go by name, so reordering the constructor fields cannot swap same-typed values
        // such as the two AnnotatedStrings or the four Booleans.
        AdditionalText(
            additionalText = additionalText,
            price = price,
            hasDiscount = hasDiscount,
            showPriceBadge = showPriceBadge,
            isChecked = isChecked,
            isEnabled = isEnabled,
            colors = colors,
            modifier = modifier,
        )
    }
}
