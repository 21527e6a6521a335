package com.lorvotro.trumpetds.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Holds the app's Material 3 type scale, all on the primary font family. H1 (29sp on 36sp) fills
 * display, H2 (25sp on 32sp) fills headline, H3Bold only titleLarge, Body1-3 the body styles and
 * Caption only labelSmall. The Medium styles use FontWeight Normal, not Medium.
 */
object AppTypography2 {
    private fun style(size: Int, lineHeight: Int, weight: FontWeight) = TextStyle(
        fontFamily = primaryFontFamily, fontSize = size.sp, fontWeight = weight,
        letterSpacing = 0.sp, lineHeight = lineHeight.sp,
    )

    @JvmField
    val typography = Typography(
        displayLarge = style(29, 36, FontWeight.Light),
        displayMedium = style(29, 36, FontWeight.Normal),
        displaySmall = style(29, 36, FontWeight.Bold),
        headlineLarge = style(25, 32, FontWeight.Light),
        headlineMedium = style(25, 32, FontWeight.Normal),
        headlineSmall = style(25, 32, FontWeight.Bold),
        titleLarge = style(15, 20, FontWeight.Bold),
        bodyLarge = style(15, 22, FontWeight.Normal),
        bodyMedium = style(13, 20, FontWeight.Normal),
        bodySmall = style(11, 16, FontWeight.Normal),
        labelSmall = style(11, 16, FontWeight.Normal),
    )
}
