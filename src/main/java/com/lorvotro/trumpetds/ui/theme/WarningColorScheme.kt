package com.lorvotro.trumpetds.ui.theme

/** Five orange shades, orange0 to orange4, each the packed long of a Compose Color. */
data class WarningColorScheme(
    @JvmField val orange0: Long,
    @JvmField val orange1: Long,
    @JvmField val orange2: Long,
    @JvmField val orange3: Long,
    @JvmField val orange4: Long,
) : DSColorScheme(orange0, orange1, orange2, orange3, orange4)
