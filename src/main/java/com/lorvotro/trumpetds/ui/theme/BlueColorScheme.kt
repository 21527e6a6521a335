package com.lorvotro.trumpetds.ui.theme

/** Five blue shades, blue0 to blue4, each the packed long of a Compose Color. */
data class BlueColorScheme(
    @JvmField val blue0: Long,
    @JvmField val blue1: Long,
    @JvmField val blue2: Long,
    @JvmField val blue3: Long,
    @JvmField val blue4: Long,
) : DSColorScheme(blue0, blue1, blue2, blue3, blue4)
