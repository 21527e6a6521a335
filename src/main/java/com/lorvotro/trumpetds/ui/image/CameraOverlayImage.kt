/*
 * Stacks a rounded square image, a dimming layer and a camera icon in one centred Box; the Box
 * takes the image's size because the scrim only matches the parent.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

/** A square image dimmed under a camera icon half its size, to offer a new picture. */
@Composable
fun CameraOverlayImage(imageUrl: String, size: Dp) {
    val colors = LocalDSColorScheme.current
    Box(contentAlignment = Alignment.Center) {
        SquareImage(imageUrl = imageUrl, size = size)
        // Children draw in order, so this 40% scrim of the greyDark base covers the image and the
        // icon sits over both.
        Box(Modifier.matchParentSize().background(colors.greyDarkScheme.base.copy(alpha = 0.4f)))
        // For example, a 48dp size gives a 24dp icon.
        AppIcon(icon = FontIcons.filledCameraIcon, tint = colors.greyLightScheme.background, size = size / 2)
    }
}
