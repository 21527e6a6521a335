package com.lorvotro.trumpetds.ui.theme

/** Five success (green) shades, green0 to green4, each the packed long of a Compose Color. */
data class SuccessColorScheme(
    @JvmField val green0: Long,
    @JvmField val green1: Long,
    @JvmField val green2: Long,
    @JvmField val green3: Long,
    @JvmField val green4: Long,
) : DSColorScheme(green0, green1, green2, green3, green4)
