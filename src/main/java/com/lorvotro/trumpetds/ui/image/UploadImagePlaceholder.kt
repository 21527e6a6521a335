/*
 * Draws a tappable grey slot with a centred camera icon. It fills the available width, with width
 * as its minimum; the height comes from the icon unless the caller's modifier sets it.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

/** A grey image slot with a camera icon of iconSize; a click calls onClick. */
@Composable
fun UploadImagePlaceholder(modifier: Modifier = Modifier, onClick: () -> Unit, iconSize: Dp, width: Dp) {
    val colors = LocalDSColorScheme.current
    // clip comes before clickable, so the press ripple is bounded by the same rounded corners as
    // the grey fill.
    Box(
        modifier = modifier
            .widthIn(min = width)
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.small))
            .background(colors.greyLightScheme.emphasis)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // iconSize alone sets the icon size; it does not affect the slot's width.
        AppIcon(icon = FontIcons.cameraIcon, tint = colors.greyDarkScheme.tertiary, size = iconSize)
    }
}
