package com.lorvotro.trumpetds.ui.theme

/**
 * Four brand shades, in constructor order darker, main, lighter, subtle, each the packed long of a
 * Compose Color. main fills the middle role as well.
 */
data class BrandColorScheme(
    @JvmField val darkerShade: Long,
    @JvmField val mainShade: Long,
    @JvmField val lighterShade: Long,
    @JvmField val subtle: Long,
) : DSColorScheme(mainShade, darkerShade, mainShade, lighterShade, subtle)
