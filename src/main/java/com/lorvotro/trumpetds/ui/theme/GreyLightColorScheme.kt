package com.lorvotro.trumpetds.ui.theme

/** Five light grey shades, light0 to light4, each the packed long of a Compose Color. */
data class GreyLightColorScheme(
    @JvmField val light0: Long,
    @JvmField val light1: Long,
    @JvmField val light2: Long,
    @JvmField val light3: Long,
    @JvmField val light4: Long,
) : DSColorScheme(light0, light1, light2, light3, light4)
