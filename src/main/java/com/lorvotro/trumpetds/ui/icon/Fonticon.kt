/*
 * Pairs the string drawn as an icon with an optional label.
 */
package com.lorvotro.trumpetds.ui.icon

data class Fonticon(
    val unicode: String,
    val contentDescription: String?,
)
