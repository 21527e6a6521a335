/*
 * Defines the font families for the theme, built from bundled font resources.
 */
@file:JvmName("FontsKt")

package com.lorvotro.trumpetds.ui.theme

import androidx.compose.ui.text.font.Font
import com.lorvotro.trumpetds.R
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

val SystemFontFamily = FontFamily(
    Font(R.font.roboto_condensed_regular)
)

/**
 * Exposed to Java callers as a plain static field rather than through a getter.
 */
@JvmField
val primaryFontFamily = FontFamily(
    Font(resId = R.font.sana_sans_faanum_regular, FontWeight.Normal),
    Font(resId = R.font.sana_sans_faanum_light, FontWeight.Light),
    Font(resId = R.font.sana_sans_faanum_bold, FontWeight.Bold),
)

/**
 * Uses the same three resources and weights as primaryFontFamily; a weight that is not listed,
 * such as Medium, resolves to the closest of the three.
 */
val SecondaryFontFamily = FontFamily(
    Font(resId = R.font.sana_sans_faanum_regular, FontWeight.Normal),
    Font(resId = R.font.sana_sans_faanum_light, FontWeight.Light),
    Font(resId = R.font.sana_sans_faanum_bold, FontWeight.Bold),
)
