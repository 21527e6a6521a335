package com.lorvotro.trumpetds.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Five shades of one hue, strongest (s0) to softest (s4), each a packed Compose Color long as
 * ThemeColorsImpl passes them. The named roles below are what the components read.
 */
abstract class DSColorScheme(s0: Long, s1: Long, s2: Long, s3: Long, s4: Long) {
    private fun c(v: Long) = Color(v.toULong())

    val darkest = c(s0)
    val text = darkest
    val primary = darkest
    val main = darkest
    val content = darkest
    val color = darkest
    val icon = darkest
    val iconTint = darkest
    val selectedContent = darkest

    val darker = c(s1)
    val dark = darker
    val secondary = darker
    val textSecondary = darker
    val base = darker
    val emphasis = darker

    val medium = c(s2)
    val tertiary = medium
    val placeholder = medium
    val muted = medium

    val lighter = c(s3)
    val light = lighter
    val quaternary = lighter
    val stroke = lighter
    val border = lighter
    val divider = lighter
    val fill = lighter

    val lightest = c(s4)
    val quinary = lightest
    val surface = lightest
    val background = lightest
    val selectedBackground = lightest
    val contrast = lightest
}
