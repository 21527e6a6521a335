package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.radiobutton.DSRadioButton
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import dimens.Dimens
import radio.DSRadioButtonDefaults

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

    // Clip comes before clickable so the ripple stays inside the rounded corners. Padding comes
    // last, so the padded area is still inside the border and background and still takes taps. The
    // radio button has no click handler, so this row's clickable is the only click target.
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
            radioButtonColors = DSRadioButtonDefaults.colors(
                backgroundButtonCheckedColor = colors.buttonSelectedBackgroundColor,
                backgroundButtonUnCheckedColor = colors.buttonBackgroundDeselectedColor,
                tint = colors.buttonSelectedColor,
                tintDeselected = colors.buttonDeselectedColor

            ),
        )
        // weight(1f) gives the text column all remaining width. This keeps the price column at the
        // end edge, and long titles wrap instead of pushing it.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.spacing)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = title,
                color = if (selected) colors.titleSelectedColor else colors.titleDeselectedColor,
                style = AppTypography.title,
            )
            // A blank or whitespace-only description, including the empty default, emits no Text,
            // so no empty line is added under the title.
            if (description.isNotBlank())
                Text(
                    text = description,
                    color = if (selected) colors.descriptionSelectedColor else colors.descriptionDeselectedColor,
                    style = AppTypography.description,
                )
        }

        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top,
        ) {
            if (isFree) {
                // Modifier order matters here. The first padding sits outside the badge and spaces
                // it from the price. The second sits inside the success-colored pill.
                // RoundedCornerShape(50) means 50 percent, so the ends are fully round.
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
            // isFree overrides selected: a free item always uses discountPriceColor, whatever its
            // selection state.
            FeaturePrice(
                isFree = isFree,
                priceColor =
                if (isFree) colors.discountPriceColor
                else if (selected) colors.priceSelectedColor
                else colors.priceDeselectedColor,
                price = price,
                true,
            )
        }
    }
}
