/*
 * Draws a card header whose background, in the given color, has rounded top corners, with an image
 * loaded from a URL, a title and, if isExpandable is true, a tappable toggle. The header keeps no
 * expansion state: the caller owns isExpanded and must change it in onToggleExpand, and
 * recomposing with the new value switches the toggle label and the arrow. By default toggleText is
 * one of two strings picked by isExpanded.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.cardPadding
import dimens.cardTopPadding

@Composable
fun ZaldeFenGroupTitle(
    title: String,
    imageUrl: String,
    color: Color,
    onToggleExpand: () -> Unit,
    isExpandable: Boolean = true,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    toggleText: String = if (isExpanded) "نمایش کمتر" else "نمایش بیشتر"
) {
    val colors = LocalDSColorScheme.current
    // Only the top corners are rounded, with radius cardPadding; the bottom corners stay square.
    val shape = RoundedCornerShape(topStart = cardPadding, topEnd = cardPadding)
    // The title color follows the scheme's dark flag: the dark grey primary when dark, otherwise
    // the light grey emphasis.
    val titleColor = when (colors.isDark) {
        true -> colors.greyDarkScheme.primary
        else -> colors.greyLightScheme.emphasis
    }

    // The caller's modifier comes before fillMaxWidth and background, so any padding it adds falls
    // outside the colored area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color, shape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = cardPadding)
                .padding(top = cardTopPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 12dp offset moves only where the image is drawn, not its 64dp layout slot, so
            // the image sits 12dp lower than the row measures it.
            Image(
                painter = rememberImagePainter(data = imageUrl),
                contentDescription = null,
                modifier = Modifier.size(64.dp).offset(y = 12.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(cardPadding))
            Text(
                text = title,
                color = titleColor,
                style = AppTypography.label
            )
            // This weighted spacer takes all leftover width, which pushes the toggle to the end
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            if (isExpandable) {
                // The text and the arrow form a single click target, and the rest of the header
                // does not respond to clicks.
                Row(
                    modifier = Modifier.clickable(onClick = onToggleExpand),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = toggleText,
                        color = colors.blueScheme.primary,
                        style = AppTypography.label
                    )
                    Spacer(modifier = Modifier.width(cardPadding))
                    // The arrow points up while expanded and down while collapsed.
                    AppIcon(
                        icon = if (isExpanded) FontIcons.topArrowIcon
                        else FontIcons.downArrowIcon,
                        tint = colors.blueScheme.primary,
                        size = 16.dp
                    )
                }
            }
        }
    }
}
