/*
 * Draws a selectable card row with a radio indicator, a title with an optional description, and a
 * price column with an optional label, plus light and dark previews of each state. The card keeps
 * no state of its own. The caller passes `selected` and `isFree`, which pick the border,
 * background, text and price colors out of `ZaldeFenSubItemCardColors`. The `clickable` lambda is
 * the only way a tap leaves the card, so a caller is expected to flip `selected` there and
 * recompose. Every preview forces right-to-left layout, so the price column sits on the left.
 */
package com.lorvotro.trumpetds.ui.card

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.R
import com.lorvotro.trumpetds.ui.radiobutton.DSRadioButton
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import dimens.Dimens
import com.lorvotro.trumpetds.ui.radiobutton.DSRadioButtonDefaults

/**
 * Previews come in light and night-mode pairs with the same arguments, so a color that breaks in
 * only one theme shows up side by side.
 */
@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardPreview() {
    // Providing LayoutDirection.Rtl overrides the device direction for this subtree, so Row
    // children start from the right and Alignment.End in the price column resolves to the left
    // edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // No description is passed, so the default empty text fails the isNotBlank check and only
        // the title line is drawn.
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            selected = false,
            colors = ZaldeFenSubItemCardDefaults.colors(),
        )
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ZaldeFenSubItemCardPreviewDark() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            selected = false,
            colors = ZaldeFenSubItemCardDefaults.colors(),
        )
    }
}

/**
 * isFree is passed as false, the same as its default, so only the description line differs from
 * the plain preview.
 */
@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardWithDescriptionPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("Description"),
            isFree = false,
            selected = false,
            colors = ZaldeFenSubItemCardDefaults.colors(),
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
            isFree = false,
            selected = false,
            colors = ZaldeFenSubItemCardDefaults.colors(),
        )
    }
}

/**
 * selected = true switches the border, background, title and price to their selected colors and
 * checks the indicator.
 */
@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardSelectedPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            selected = true,
            colors = ZaldeFenSubItemCardDefaults.colors(),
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
            selected = true,
            colors = ZaldeFenSubItemCardDefaults.colors(),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardSelectedWithDescriptionPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("Description"),
            selected = true,
            colors = ZaldeFenSubItemCardDefaults.colors(),
        )
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ZaldeFenSubItemCardSelectedWithDescriptionPreviewDark() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("Description"),
            isFree = false,
            selected = true,
            colors = ZaldeFenSubItemCardDefaults.colors(),
        )
    }
}

/**
 * With both flags true, the label is drawn and the price takes discountPriceColor, because the
 * isFree branch is checked before selected.
 */
@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardDiscountPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("description"),
            selected = true,
            isFree = true,
            colors = ZaldeFenSubItemCardDefaults.colors(),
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
            selected = true,
            isFree = true,
            colors = ZaldeFenSubItemCardDefaults.colors(),
        )
    }
}

/**
 * Even with selected = false the price still uses discountPriceColor, which shows that isFree
 * alone decides it.
 */
@Preview(showBackground = true)
@Composable
private fun ZaldeFenSubItemCardDiscountDeselectedPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenSubItemCard(
            title = AnnotatedString("Like size: \$0.2"),
            price = AnnotatedString(stringResource(id = R.string.free)),
            description = AnnotatedString("description"),
            selected = false,
            isFree = true,
            colors = ZaldeFenSubItemCardDefaults.colors(),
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
            selected = false,
            isFree = true,
            colors = ZaldeFenSubItemCardDefaults.colors(),
        )
    }
}

/**
 * ZaldeFenSubItemCard is a compound component it means it has more than one sub component.
 * This component is used to show a paid feature subItem.
 * The price is shown on the side and title and description are shown next to the indicator.
 * If isFree is set to true a free label is shown above the price.
 * Indicator is shown with DSRadioButton.
 *
 * @param title: title of the item
 * @param price: price of the subItem
 * @param description: description of the item
 * @param selected: select or deselect the item
 * @param isFree: free of the item
 * @param colors: customize colors
 * @param clickable: click handle for this item
 */
@Composable
fun ZaldeFenSubItemCard(
    title: AnnotatedString,
    price: AnnotatedString,
    description: AnnotatedString = "".toAnnotatedString(),
    selected: Boolean = false,
    isFree: Boolean = false,
    colors: ZaldeFenSubItemCardColors = ZaldeFenSubItemCardDefaults.colors(),
    clickable: () -> Unit = {},
) {

    // Modifier order matters here. clip comes first so the ripple from clickable is cut to the
    // rounded corners. border and background share one shape so their edges line up. padding comes
    // last, so the whole card, padding included, takes taps while the content sits inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(Dimens.spacing))
            .border(
                width = 1.dp,
                color =
                if (selected) colors.selectedBorderColor
                else colors.deSelectedBorderColor,
                shape = RoundedCornerShape(Dimens.spacing),
            )
            .background(
                color =
                if (selected) colors.backgroundSelectedColor
                else colors.backgroundDeselectedColor,
                shape = RoundedCornerShape(Dimens.spacing),
            )
            .clickable(onClick = clickable)
            .padding(vertical = Dimens.verticalGap, horizontal = Dimens.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        //Indicator
        DSRadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.padding(all = Dimens.spacing),
            colors = DSRadioButtonDefaults.colors(
                backgroundButtonCheckedColor = colors.buttonSelectedBackgroundColor,
                backgroundButtonUnCheckedColor = colors.buttonBackgroundDeselectedColor,
                tint = colors.buttonSelectedColor,
                tintDeselected = colors.buttonDeselectedColor

            ),
        )
        // The radio indicator above gets onClick = null, so it takes no taps itself and only
        // mirrors selected, leaving the Row's clickable as the single tap target. weight(1f) gives
        // this column the width left after the indicator and the price column are measured. That
        // pushes the price to the far edge, and a long title wraps rather than crowding the price
        // out.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.spacing)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            // Title color follows selected only; isFree has no effect on it.
            Text(
                text = title,
                color = if (selected) colors.titleSelectedColor else colors.titleDeselectedColor,
                style = AppTypography.title,
            )
            // isNotBlank treats whitespace-only text as absent, so a description of spaces hides
            // the line just like the empty default.
            if (description.isNotBlank())
                // Its colors come from the description pair in colors, separate from the title
                // pair, so the two lines can differ.
                Text(
                    text = description,
                    color = if (selected) colors.descriptionSelectedColor else colors.descriptionDeselectedColor,
                    style = AppTypography.description,
                )
        }

        // Without a weight this column is sized to its content. Alignment.End lines the label and
        // the price up at the card's end edge, which is the left edge under RTL.
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top,
        ) {
            // The label depends on isFree only; selected plays no part.
            if (isFree) {
                // The label's colors come from LocalDSColorScheme, not the colors parameter, so
                // ZaldeFenSubItemCardColors cannot restyle it. In dark theme the text uses the
                // light grey contrast color, otherwise the dark grey main color, on the success
                // main background. The first padding sits outside the background as a gap below
                // the label, and the second sits inside it. RoundedCornerShape(50) is a
                // percentage, which gives a pill shape.
                Text(
                    text = "رایگان",
                    style = AppTypography.label,
                    color = if (LocalDSColorScheme.current.isDark()) LocalDSColorScheme.current.getGreyLightScheme().contrast else LocalDSColorScheme.current.getGreyDarkScheme().main,
                    modifier = Modifier
                        .padding(bottom = Dimens.gap)
                        .background(
                            color = LocalDSColorScheme.current.getSuccessScheme().main,
                            shape = RoundedCornerShape(50),
                        )
                        .padding(
                            horizontal = Dimens.gap,
                            vertical = 2.dp,
                        ),
                )
            }
            // isHighlighted mirrors isFree, and showIcon is fixed to true. For color, isFree =
            // true gives discountPriceColor whatever selected is. Otherwise selected = true gives
            // priceSelectedColor and selected = false gives priceDeselectedColor.
            FeaturePrice(
                isHighlighted = isFree,
                color =
                if (isFree) colors.discountPriceColor
                else if (selected) colors.priceSelectedColor
                else colors.priceDeselectedColor,
                price = price,
                showIcon = true,
            )
        }
    }
}
