/*
 * Draws a selectable paid-feature card in Compose, together with its bottom row. The card first
 * works out whether it shows as checked. It then picks each colour from ZaldeFenCardColors by one
 * priority: disabled, then checked, then unchecked. It hands the checked state and colours down to
 * AdditionalText, which draws the price through FeaturePrice. The card never changes isChecked
 * itself; it only reports the requested new value through onClick. ZaldeFenCardDefaults supplies
 * the default colour set from the theme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.lorvotro.trumpetds.ui.checkbox.DSCheckBox
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

/**
 * Paid-feature card: a checkbox with the feature title (and an optional badge image), its
 * description, and under a divider the additional text with the price. A click toggles the card
 * through onClick(!isChecked) unless it is mandatory (always checked) or disabled.
 */
@Composable
fun ZaldeFenCard(
    title: AnnotatedString,
    price: AnnotatedString,
    description: AnnotatedString,
    modifier: Modifier = Modifier,
    additionalText: AnnotatedString? = null,
    badgeUrl: String? = null,
    colors: ZaldeFenCardColors = ZaldeFenCardDefaults.colors(),
    isChecked: Boolean = false,
    onClick: (Boolean) -> Unit = {},
    onAdditionalTextClick: () -> Unit = {},
    isMandatory: Boolean = false,
    isEnabled: Boolean = true,
    showPriceBadge: Boolean = false,
    hasDiscount: Boolean = false,
) {
    // A mandatory card always shows as checked, even when the caller passes isChecked as false.
    val checked = isChecked || isMandatory
    // Disabled takes priority over checked, so a disabled mandatory card uses the disabled
    // colours, not the selected ones.
    val background = when {
        !isEnabled -> colors.disabledBackgroundColor
        checked -> colors.selectedBackgroundColor
        else -> colors.deSelectedBackgroundColor
    }
    val border = when {
        !isEnabled -> colors.disabledBorderColor
        checked -> colors.selectedBorderColor
        else -> colors.deSelectedBorderColor
    }
    val divider = when {
        !isEnabled -> colors.disabledDividerColor
        checked -> colors.selectedDividerColor
        else -> colors.deSelectedDividerColor
    }
    val titleColor = when {
        !isEnabled -> colors.disabledTitleColor
        checked -> colors.selectedTitleColor
        else -> colors.deSelectedTitleColor
    }
    val descriptionColor = when {
        !isEnabled -> colors.disabledDescriptionColor
        checked -> colors.selectedDescriptionColor
        else -> colors.deSelectedDescriptionColor
    }
    val shape = RoundedCornerShape(Dimens.spacing)
    // This is null when the card is disabled or mandatory. The same value both switches off the
    // card's clickable and is handed to the checkbox, so neither can toggle. onClick receives the
    // negation of the caller's isChecked, not of the mandatory-adjusted checked.
    val toggle: (() -> Unit)? = if (isEnabled && !isMandatory) ({ onClick(!isChecked) }) else null
    // Border and background share the same rounded shape. clickable comes before padding, so the
    // whole padded card is the touch target.
    Column(
        modifier = modifier
            .border(1.dp, border, shape)
            .background(background, shape)
            .clickable(enabled = toggle != null, role = Role.Checkbox) { toggle?.invoke() }
            .padding(Dimens.spacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkbox only mirrors checked. Tapping it runs the same toggle as the card
            // click, and its enabled flag is true exactly when toggle is non-null.
            DSCheckBox(
                state = if (checked) ToggleableState.On else ToggleableState.Off,
                onClick = toggle,
                enabled = isEnabled && !isMandatory,
            )
            // weight(1f) lets the title fill the row's free width, so the badge stays at the end.
            Text(
                text = title,
                color = titleColor,
                style = AppTypography.title,
                modifier = Modifier.weight(1f).padding(horizontal = Dimens.spacingSmall),
            )
            // The badge is skipped for both null and empty URLs; otherwise coil loads it.
            if (!badgeUrl.isNullOrEmpty()) {
                Image(
                    painter = rememberImagePainter(badgeUrl),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                )
            }
        }
        Text(text = description, color = descriptionColor, style = AppTypography.description)
        Divider(color = divider)
        // This receives checked rather than isChecked, so a mandatory card's price uses the
        // selected colour. The row is clickable only when there is additional text.
        AdditionalText(
            additionalText = additionalText,
            price = price,
            hasDiscount = hasDiscount,
            showPriceBadge = showPriceBadge,
            isChecked = checked,
            isEnabled = isEnabled,
            colors = colors,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = additionalText != null, onClick = onAdditionalTextClick),
        )
    }
}

/** The card's bottom row: the additional text (if any) at the start, the price at the end. */
@Composable
internal fun AdditionalText(
    additionalText: AnnotatedString?,
    price: AnnotatedString,
    hasDiscount: Boolean,
    showPriceBadge: Boolean,
    isChecked: Boolean,
    isEnabled: Boolean,
    colors: ZaldeFenCardColors,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // With no additional text, an empty string still takes the weighted space, which keeps the
        // price at the end of the row.
        Text(
            text = additionalText ?: AnnotatedString(""),
            color = colors.additionalInfoTextColor,
            style = AppTypography.caption,
            modifier = Modifier.weight(1f),
        )
        // The price colour follows the title colours with the same disabled-first priority as the
        // card. hasDiscount becomes the highlight flag and showPriceBadge becomes the icon flag.
        FeaturePrice(
            isHighlighted = hasDiscount,
            color = when {
                !isEnabled -> colors.disabledTitleColor
                isChecked -> colors.selectedTitleColor
                else -> colors.deSelectedTitleColor
            },
            price = price,
            showIcon = showPriceBadge,
        )
    }
}

object ZaldeFenCardDefaults {
    @Composable
    fun colors(): ZaldeFenCardColors {
        // These colours are read from the current design-system scheme, so this must run inside a
        // composition that provides one. The disabled border and divider reuse the unchecked ones,
        // so only the background and text colours change when a card is disabled.
        val theme = LocalDSColorScheme.current
        return ZaldeFenCardColors(
            selectedBackgroundColor = theme.blueScheme.lightest,
            selectedBorderColor = theme.brandScheme.main,
            selectedDividerColor = theme.blueScheme.lighter,
            selectedTitleColor = theme.greyDarkScheme.text,
            selectedDescriptionColor = theme.greyDarkScheme.textSecondary,
            additionalInfoTextColor = theme.blueScheme.main,
            deSelectedBackgroundColor = theme.greyLightScheme.background,
            deSelectedBorderColor = theme.greyLightScheme.border,
            deSelectedDividerColor = theme.greyLightScheme.divider,
            deSelectedTitleColor = theme.greyDarkScheme.text,
            deSelectedDescriptionColor = theme.greyDarkScheme.textSecondary,
            disabledBackgroundColor = theme.greyLightScheme.emphasis,
            disabledBorderColor = theme.greyLightScheme.border,
            disabledDividerColor = theme.greyLightScheme.divider,
            disabledTitleColor = theme.greyDarkScheme.tertiary,
            disabledDescriptionColor = theme.greyDarkScheme.tertiary,
        )
    }
}
