package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * Bundles every ZaldeFenCard argument so the card can be drawn through invoke(). Arguments are
 * passed by name, so the field order, which differs from the call, can change without affecting
 * it.
 */
private class ZaldeFenCardContent(
    val title: AnnotatedString,
    val price: AnnotatedString,
    val description: AnnotatedString,
    val modifier: Modifier,
    val additionalText: AnnotatedString,
    val badgeUrl: String,
    val colors: ZaldeFenCardColors,
    val isChecked: Boolean,
    val onClick: (Boolean) -> Unit,
    val onAdditionalTextClick: () -> Unit,
    val isMandatory: Boolean,
    val isEnabled: Boolean,
    val showPriceBadge: Boolean,
    val hasDiscount: Boolean
) {
    @Composable
    operator fun invoke() {
        ZaldeFenCard(
            title = title,
            price = price,
            description = description,
            modifier = modifier,
            additionalText = additionalText,
            badgeUrl = badgeUrl,
            colors = colors,
            isChecked = isChecked,
            onClick = onClick,
            onAdditionalTextClick = onAdditionalTextClick,
            isMandatory = isMandatory,
            isEnabled = isEnabled,
            showPriceBadge = showPriceBadge,
            hasDiscount = hasDiscount,
        )
    }
}
