/*
 * Price tag with nullable string fields, so any may be absent.
 */
package com.lorvotro.domain.entity.ad

data class PriceTagObject(
    val label: String?,
    val icon: String?,
    val color: String?
)
