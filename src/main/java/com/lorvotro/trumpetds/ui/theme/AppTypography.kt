/*
 * Defines the named text styles components read, all on primaryFontFamily through one helper.
 * Several names are aliases for the same instance: titleStyle, bodyStyle, captionStyle,
 * labelStyle, buttonText and buttonLabel.
 */
package com.lorvotro.trumpetds.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Named text styles of the design system, on the primary font family (sizes as in AppTypography2). */
object AppTypography {
    /**
     * Weight defaults to Normal, and no letter spacing is set, unlike AppTypography2's helper,
     * which pins it to 0sp.
     */
    private fun style(size: Int, lineHeight: Int, weight: FontWeight = FontWeight.Normal) =
        TextStyle(fontFamily = primaryFontFamily, fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight)

    val heading = style(25, 32, FontWeight.Bold)
    val title = style(15, 20, FontWeight.Bold)
    val titleLarge = style(29, 36, FontWeight.Bold)
    val titleStyle = title
    val subtitle = style(13, 20)
    val subtitleBold = style(13, 20, FontWeight.Bold)
    val body = style(15, 22)
    val bodyBold = style(15, 22, FontWeight.Bold)
    /**
     * bodyMedium, subtitle, description and label are separate instances with equal values (13sp
     * on 20sp, Normal).
     */
    val bodyMedium = style(13, 20)
    val bodyLarge = style(15, 22)
    val bodyStyle = body
    val description = style(13, 20)
    val caption = style(11, 16)
    val captionStyle = caption
    val small = style(11, 16)
    val label = style(13, 20)
    val labelStyle = label
    val button = style(15, 22, FontWeight.Bold)
    val buttonText = button
    val buttonLabel = button
    val buttonSmall = style(13, 20, FontWeight.Bold)
}
