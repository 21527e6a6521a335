/*
 * Draws a pill-shaped, clickable chip with a text label and an optional leading font icon. A
 * single selected flag switches the background, the label, the border and the icon tint between
 * two palettes. CustomChip takes every color from LocalDSColorScheme, which the previews supply by
 * wrapping the chip in TrumpetDSTheme. Each preview shows a toast when the chip is clicked.
 */
package com.lorvotro.trumpetds.ui.chip

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.icon.Fonticon
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme
import dimens.Dimens

@Composable
fun CustomChip(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    icon: Fonticon? = null,
    selected: Boolean = false,
    horizontalPadding: Dp = Dimens.horizontalPadding
) {
    // Selected chips get the blue scheme's selected background, and unselected ones get the light
    // grey background.
    val backgroundColor = if (selected) {
        LocalDSColorScheme.current.blueScheme.selectedBackground
    } else {
        LocalDSColorScheme.current.greyLightScheme.background
    }

    // This one color also drives the border and the icon tint, so the label, outline and icon
    // always match.
    val textColor = if (selected) {
        LocalDSColorScheme.current.brandScheme.selectedContent
    } else {
        LocalDSColorScheme.current.greyDarkScheme.content
    }

    // A 50 percent corner size fully rounds the ends; for example, a chip 32dp tall gets 16dp
    // corners.
    val shape = RoundedCornerShape(50)

    // Modifier order matters here. Clipping first keeps the background fill and the click ripple
    // inside the pill shape. Padding comes last, so the spacing sits inside the bordered,
    // clickable area. The single-value padding applies horizontalPadding to all four sides, not
    // only left and right.
    Row(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor)
            .border(1.dp, textColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon, the Row holds only the label.
        if (icon != null) {
            // The icon is fixed at 16dp, with 2dp on each side to separate it from the chip edge
            // and the label.
            AppIcon(
                modifier = Modifier.padding(horizontal = 2.dp),
                icon = icon,
                tint = textColor,
                size = 16.dp
            )
        }
        Text(
            text = text,
            color = textColor,
            style = AppTypography.label
        )
    }
}

@Preview
@Composable
fun DeselectedChipPreview() {
    // The context is read before entering the theme so the click lambda can build a toast from it.
    val context = LocalContext.current
    TrumpetDSTheme {
        CustomChip(
            text = "فیلتر",
            onClick = { Toast.makeText(context, "Clicked!", Toast.LENGTH_SHORT).show() },
        )
    }
}

@Preview
@Composable
fun DeselectedChipWithIconPreview() {
    val context = LocalContext.current
    TrumpetDSTheme {
        CustomChip(
            text = "فیلتر",
            onClick = { Toast.makeText(context, "Clicked!", Toast.LENGTH_SHORT).show() },
            icon = FontIcons.listIcon,
            selected = true,
        )
    }
}

@Preview
@Composable
fun SelectedChipPreview() {
    val context = LocalContext.current
    TrumpetDSTheme {
        CustomChip(
            text = "وسایل نقلیه",
            onClick = { Toast.makeText(context, "Clicked!", Toast.LENGTH_SHORT).show() },
        )
    }
}

@Preview
@Composable
fun SelectedChipWithCloseIconPreview() {
    val context = LocalContext.current
    TrumpetDSTheme {
        CustomChip(
            text = "قیمت",
            onClick = { Toast.makeText(context, "Clicked!", Toast.LENGTH_SHORT).show() },
            icon = FontIcons.closeIcon,
        )
    }
}

@Preview
@Composable
fun SelectedChipWithIconPreview() {
    val context = LocalContext.current
    TrumpetDSTheme {
        CustomChip(
            text = "مبلمان و لوازم چوبی",
            onClick = { Toast.makeText(context, "Clicked!", Toast.LENGTH_SHORT).show() },
            icon = FontIcons.downArrowIcon,
            selected = true
        )
    }
}
