/*
 * Lays out a filled button's inner content in a padded, start-aligned row, where isLoading picks
 * between a loading indicator and the label. The caller supplies the padding, colors, text style
 * and optional icon.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.Fonticon
import com.lorvotro.trumpetds.ui.loading.LoadingDots

@Composable
internal fun FilledButtonContent(
    padding: PaddingValues,
    isLoading: Boolean,
    loadingActiveColor: Color,
    loadingInactiveColor: Color,
    text: String,
    textStyle: TextStyle,
    icon: Fonticon?,
    contentColor: Color,
) {
    Row(
        modifier = Modifier
            .padding(padding),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Loading replaces the whole content, so the text and icon disappear rather than sitting
        // beside the dots; loadingActiveColor feeds color1 and loadingInactiveColor feeds color2.
        if (isLoading) {
            LoadingDots(
                color1 = loadingActiveColor,
                color2 = loadingInactiveColor
            )
        } else {
            // No color is passed here, so the text color comes from textStyle or the surrounding
            // content color, never from contentColor.
            Text(
                text = text,
                style = textStyle,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
            // With a null icon the row holds only the text; otherwise a 16 dp icon follows the
            // text, with 8 dp padding on each side.
            if (icon != null) {
                AppIcon(
                    modifier = Modifier.padding(
                        horizontal = 8.dp
                    ),
                    icon = icon,
                    tint = contentColor,
                    size = 16.dp
                )
            }
        }
    }
}
