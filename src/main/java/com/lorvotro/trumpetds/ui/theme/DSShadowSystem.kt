/*
 * Holds five shadow levels, light00 to light04, which the theme supplies through LocalDSShadows.
 */
package com.lorvotro.trumpetds.ui.theme

import com.lorvotro.trumpetds.ui.foundation.shadow.DsShadow

data class DSShadowSystem(
    val light00: DsShadow,
    val light01: DsShadow,
    val light02: DsShadow,
    val light03: DsShadow,
    val light04: DsShadow,
)
