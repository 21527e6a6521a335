package com.lorvotro.trumpetds.ui.theme

/** Five dark grey shades, dark0 to dark4, each the packed long of a Compose Color. */
data class GreyDarkColorScheme(
    @JvmField val dark0: Long,
    @JvmField val dark1: Long,
    @JvmField val dark2: Long,
    @JvmField val dark3: Long,
    @JvmField val dark4: Long,
) : DSColorScheme(dark0, dark1, dark2, dark3, dark4)
