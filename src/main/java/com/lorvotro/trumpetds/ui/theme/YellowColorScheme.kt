package com.lorvotro.trumpetds.ui.theme

/** Five yellow shades, yellow0 to yellow4, each the packed long of a Compose Color. */
data class YellowColorScheme(
    @JvmField val yellow0: Long,
    @JvmField val yellow1: Long,
    @JvmField val yellow2: Long,
    @JvmField val yellow3: Long,
    @JvmField val yellow4: Long,
) : DSColorScheme(yellow0, yellow1, yellow2, yellow3, yellow4)
