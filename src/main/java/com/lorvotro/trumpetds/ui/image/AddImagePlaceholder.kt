/*
 * Draws an empty, rounded image slot with a pale blue fill, a dashed darker-blue outline and a
 * centred add icon. The slot takes the available width, with width as its lower bound. No height
 * is set, so the slot is only as tall as the icon unless the caller's modifier sizes it.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.util.dashedBorder
import dimens.Dimens

/** An empty image slot with a dashed brand border and an add icon; the caller handles the click. */
@Composable
fun AddImagePlaceholder(modifier: Modifier = Modifier, contentDescription: String, width: Dp) {
    val colors = LocalDSColorScheme.current
    // The clip and the dashed border both use Dimens.small as the corner radius, so the fill and
    // the dashes follow one rounded outline; dashes are 10dp long with 5dp gaps on a 1dp stroke.
    Box(
        modifier = modifier
            .widthIn(min = width)
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.small))
            .background(colors.blueScheme.lightest)
            .dashedBorder(colors.blueScheme.dark, 1.dp, dashLength = 10.dp, gapLength = 5.dp, cornerRadius = Dimens.small)
            .semantics { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center,
    ) {
        AppIcon(icon = FontIcons.addIcon, tint = colors.blueScheme.dark)
    }
}
