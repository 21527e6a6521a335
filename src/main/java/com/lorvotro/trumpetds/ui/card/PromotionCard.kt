/*
 * Draws a rounded promotional card whose background, border and text colors come from one
 * PromotionCardColors value. A box stacks a faint tinted pattern image under a padded column. The
 * column holds a header row with an optional icon, title and description, then a full-width button
 * that forwards taps to onClick. The corner radius, the inner padding and the gap below the header
 * all use Dimens.cardPadding.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.button.FilledButton
import com.lorvotro.trumpetds.ui.foundation.shadow.DsShadows
import com.lorvotro.trumpetds.ui.foundation.shadow.dsShadow
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

/**
 * Callers can swap the whole palette through colors, which defaults to the neutral set. The
 * pattern tint and the shadow color come from LocalDSColorScheme instead, so they do not change
 * with colors.
 */
@Composable
fun PromotionCard(
    isSnappPay: Boolean,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    colors: PromotionCardColors = PromotionCardDefaults.neutralColors(),
    buttonText: String = "",
    onClick: () -> Unit = {},
) {
    // The same shape is passed to clip, dsShadow and border, so all three follow one corner
    // radius; changing it here changes them together.
    val shape = RoundedCornerShape(Dimens.cardPadding)
    // Modifier order matters: clip comes before background, so the fill is cut to the rounded
    // corners, and border comes last so it is drawn over the fill.
    Box(
        modifier = modifier
            .clip(shape)
            .dsShadow(
                shadow = DsShadows.NoShadow,
                color = LocalDSColorScheme.current.greyDarkScheme.darkest,
                shape = shape
            )
            .background(color = colors.backgroundColor)
            .border(width = 1.dp, color = colors.borderColor, shape = shape)
    ) {
        // Faint tinted pattern stretched behind the card content
        Image(
            modifier = Modifier.matchParentSize(),
            painter = painterResource(id = com.lorvotro.trumpetds.R.drawable.current_background),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            alpha = 0.04f,
            colorFilter = ColorFilter.tint(color = LocalDSColorScheme.current.greyDarkScheme.secondary)
        )
        // Because the pattern image uses matchParentSize, it takes the box's size rather than
        // setting it, so this column alone decides how large the card is. As the later child, the
        // column is also drawn on top of the pattern.
        Column(
            modifier = Modifier.padding(Dimens.cardPadding),
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = Dimens.cardPadding),
                horizontalArrangement = Arrangement.Start,
            ) {
                // When isSnappPay is false, no icon is drawn, but the text column below keeps its
                // start padding. The title is therefore indented by Dimens.iconTextSpacing in both
                // cases.
                if (isSnappPay) {
                    Image(
                        modifier = Modifier
                            .size(Dimens.iconSize)
                            .aspectRatio(1.0f),
                        painter = painterResource(id = com.lorvotro.trumpetds.R.drawable.snapp_pay_icon),
                        contentDescription = "snapp pay",
                    )
                }
                Column(
                    modifier = Modifier.padding(start = Dimens.iconTextSpacing),
                    verticalArrangement = Arrangement.Top,
                ) {
                    Text(
                        text = title,
                        color = colors.titleColor,
                        style = AppTypography.title,
                    )
                    Text(
                        text = description,
                        color = colors.descriptionColor,
                        style = AppTypography.body,
                    )
                }
            }
            // The button spans the full card width below the header, and only its content color is
            // taken from colors.
            FilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                onClick = onClick,
                contentColor = colors.buttonTitleColor,
            )
        }
    }
}
