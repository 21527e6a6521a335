package com.lorvotro.trumpetds.ui.card

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import com.lorvotro.trumpetds.R
import com.lorvotro.trumpetds.theme.TrumpetTheme

/**
 * This is the minimal case: title, price, selection and colors only. Description and hasDiscount
 * are left to the card's own defaults, so this preview shows whatever those defaults produce.
 */
@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardPreview() {
    // Every preview forces right-to-left layout here, so the card renders mirrored whatever the
    // IDE or device locale is. Dropping this wrapper would preview only the left-to-right
    // arrangement. It changes layout direction only, not the text passed in.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The price comes from stringResource, which must run inside composition, so it stays
        // within this lambda. It resolves against the preview's configuration. The backslash
        // before the dollar sign in the title keeps it a literal character rather than the start
        // of a string template.
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            isSelected = false,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * The uiMode in the annotation is what makes this a night preview. The arguments name the same
 * theme color slots as the light version, so any dark-mode difference has to come from what
 * TrumpetTheme.colors returns, not from this call.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ZaldeFenSubItemCardPreviewDark() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            isSelected = false,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * This adds a description and passes hasDiscount as false explicitly, isolating the description
 * layout from the discount styling.
 */
@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardWithDescriptionPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("Description"),
            hasDiscount = false,
            isSelected = false,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ZaldeFenSubItemCardWithDescriptionPreviewDark() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("Description"),
            hasDiscount = false,
            isSelected = false,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * Only isSelected differs from the first preview. Comparing the two shows selectedBorderColor
 * against the transparent deselected border.
 */
@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardSelectedPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            isSelected = true,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ZaldeFenSubItemCardSelectedPreviewDark() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            isSelected = true,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * Unlike its dark counterpart, this omits hasDiscount and falls back to the card's default. The
 * light and dark pair match only while that default is false.
 */
@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardSelectedWithDescriptionPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("Description"),
            isSelected = true,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * This passes hasDiscount as false explicitly, while the light version of this case leaves it at
 * the default.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ZaldeFenSubItemCardSelectedWithDescriptionPreviewDark() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("Description"),
            hasDiscount = false,
            isSelected = true,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * The discount case is shown with a description and selected. The preview below repeats it
 * deselected, so the discount styling is covered in both selection states.
 */
@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardDiscountPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("description"),
            isSelected = true,
            hasDiscount = true,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ZaldeFenSubItemCardDiscountPreviewDark() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("description"),
            isSelected = true,
            hasDiscount = true,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * This is the same as the selected discount preview except for isSelected. Together they show the
 * discount with and without the selected border.
 */
@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardDiscountDeselectedPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("description"),
            isSelected = false,
            hasDiscount = true,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ZaldeFenSubItemCardDiscountDeselectedPreviewDark() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("description"),
            isSelected = false,
            hasDiscount = true,
            colors = ZaldeFenSubItemCardColors(
                titleColor = TrumpetTheme.colors.baseBlackColor,
                priceColor = TrumpetTheme.colors.baseBlackColor,
                cardBackgroundColor = TrumpetTheme.colors.baseLightColor,
                selectedBorderColor = TrumpetTheme.colors.primaryColor,
                deselectedBorderColor = Color.Transparent,
            ),
        )
    }
}
