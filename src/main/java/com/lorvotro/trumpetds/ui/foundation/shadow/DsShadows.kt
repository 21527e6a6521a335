package com.lorvotro.trumpetds.ui.foundation.shadow

import androidx.compose.ui.unit.dp

/** The design system's shadow levels, from none to extra large. */
object DsShadows {
    @JvmField val NoShadow = DsShadow(0.dp, 0.dp, 0.dp, 0.0f)
    @JvmField val ShadowSmall = DsShadow(0.dp, 0.dp, 2.dp, 0.16f)
    @JvmField val ShadowMedium = DsShadow(0.dp, 0.dp, 4.dp, 0.16f)
    @JvmField val ShadowLarge = DsShadow(0.dp, 0.dp, 8.dp, 0.16f)
    @JvmField val ShadowXLarge = DsShadow(0.dp, 0.dp, 24.dp, 0.24f)
}
