/*
 * Draws a Fonticon as text. BasicText renders its unicode string in the font loaded from
 * SystemFontFamily, coloured with tint, and the text becomes clickable only when onCLick is given.
 */
package com.lorvotro.trumpetds.ui.icon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.fontResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.SystemFontFamily

@Composable
fun AppIcon(
    modifier: Modifier = Modifier,
    icon: Fonticon,
    tint: Color = LocalContentColor.current,
    size: Dp = 24.dp,
    textDecoration: TextDecoration? = null,
    onCLick: (() -> Unit)? = null,
) {
    // toSp divides by the font scale, so 24.dp at fontScale 1.5 gives 16.sp, which still draws at
    // 24dp; system text scaling never changes the icon's size.
    val textStyle = TextStyle(
        color = tint,
        fontSize = with(LocalDensity.current) { size.toSp() },
        fontFamily = FontFamily(fontResource(SystemFontFamily)),
        textDecoration = textDecoration,
    )
    // With a null onCLick the caller's modifier is used unchanged, so no click handling is added.
    val buttonModifier = if (onCLick != null)
        modifier.clickable { onCLick() }
    else
        modifier
    BasicText(
        text = icon.unicode,
        modifier = buttonModifier,
        style = textStyle,
    )
}
