package com.lorvotro.trumpetds.ui.theme

/** Five error (red) shades, red0 to red4, each the packed long of a Compose Color. */
data class ErrorColorScheme(
    @JvmField val red0: Long,
    @JvmField val red1: Long,
    @JvmField val red2: Long,
    @JvmField val red3: Long,
    @JvmField val red4: Long,
) : DSColorScheme(red0, red1, red2, red3, red4)
